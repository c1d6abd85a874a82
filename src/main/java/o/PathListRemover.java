package o;

import java.io.File;
import java.util.Set;

/** Takes files off a class loader's path list (o.PathDexInstaller); the maker is the one the path elements were made with. */
final class PathListRemover {
    private PathListRemover() {
    }

    static void write(ClassLoader classLoader, Set<File> files, PathElementsFactory maker) {
        DexElements.uninstall(classLoader, files);
    }
}
