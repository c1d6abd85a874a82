/*
 * Adds dex files to a class loader through DexElements.install, with a maker that calls
 * makeDexElements reflectively, the "zip" label and a ZipInstallHook. Removal calls
 * DexElements.uninstall directly, with no hook.
 */
package o;

import java.io.File;
import java.util.Set;

public final class ZipClassLoaderPatcher implements DexInstaller {
    @Override // core.DexInstaller
    public final boolean install(ClassLoader classLoader, File file, File file2, boolean z) {
        return DexElements.install(classLoader, file, file2, z, new ReflectiveDexElementsMaker(), "zip", new ZipInstallHook());
    }

    @Override // core.DexInstaller
    public final void uninstall(ClassLoader classLoader, Set<File> set) {
        DexElements.uninstall(classLoader, set);
    }
}
