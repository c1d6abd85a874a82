package o;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Makes the dex elements of a class loader's path list for extra files. */
interface DexElementsMaker {
    Object[] makeDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions);
}
