package o;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Makes the elements of a class loader's path list for extra files as native-library paths do (makePathElements). */
final class PathDexElementsMaker implements DexElementsMaker {
    @Override
    public final Object[] makeDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions) {
        return Reflection.Invoker.invoke(pathList, "makePathElements", Object[].class, List.class, files, File.class, optimizedDirectory, List.class, suppressedExceptions);
    }
}
