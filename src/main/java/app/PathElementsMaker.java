package app;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Makes the class loader's path elements for extra dex files (MultiDex's installer shape). */
interface PathElementsMaker {
    Object[] makePathElements(Object pathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions);
}
