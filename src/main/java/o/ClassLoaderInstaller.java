/*
 * Adds dex files to a class loader by handing DexElements.install a PathDexElementsMaker, the
 * "path" label and a PathInstallHook; removal goes through PathDexElements with a
 * PathUninstallHook instead. Each call builds fresh helper objects.
 */
package o;

import java.io.File;
import java.util.Set;

public final class ClassLoaderInstaller implements DexInstaller {
    @Override // core.DexInstaller
    public final void uninstall(ClassLoader classLoader, Set<File> set) {
        PathDexElements.uninstall(classLoader, set, new PathUninstallHook());
    }

    @Override // core.DexInstaller
    public final boolean install(ClassLoader classLoader, File file, File file2, boolean z) {
        return DexElements.install(classLoader, file, file2, z, new PathDexElementsMaker(), "path", new PathInstallHook());
    }
}
