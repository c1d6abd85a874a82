package o;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** Makes the path elements of a class loader's path list for extra files. */
interface PathElementsMaker {
    Object[] makePathElements(Object pathList, List<File> files, List<IOException> suppressedExceptions);
}
