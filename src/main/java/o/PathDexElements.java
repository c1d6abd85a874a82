package o;

import java.io.File;
import java.util.Set;

/** Takes files off a class loader's path list (o.DexElements) and tells the hook. */
final class PathDexElements {
    private PathDexElements() {
    }

    static void uninstall(ClassLoader classLoader, Set<File> files, PathUninstallHook hook) {
        DexElements.uninstall(classLoader, files);
        hook.onUninstalled(files);
    }
}
