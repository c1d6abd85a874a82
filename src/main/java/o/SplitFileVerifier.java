package o;

import java.io.File;

/** Checks a downloaded split file before it is installed (AcceptAllVerifier passes every one). */
interface SplitFileVerifier {
    boolean read(Object context, File file, File directory);
}
