package o;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** Makes the path elements of a class loader's path list from the given files (MultiDex copy; o.SM2Recover). */
interface PathElementsFactory {
    Object[] _access$001(Object pathList, List<File> files, List<IOException> exceptions) throws Exception;
}
