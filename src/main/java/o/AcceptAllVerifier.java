/*
 * Split-file verifier whose read check returns true for every input.
 */
package o;

import java.io.File;

final class AcceptAllVerifier implements SplitFileVerifier {
    @Override
    public final boolean read(Object obj, File file, File file2) {
        return true;
    }
}
