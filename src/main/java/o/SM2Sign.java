/*
 * Installs through DexElements with a ReflectiveDexElementsMaker, the tag "zip" and a
 * ZipInstallHook. Uninstalls by passing the file set directly to DexElements.
 */
package o;

import java.io.File;
import java.util.Set;

public final class SM2Sign implements DexInstaller {
    @Override
    public final boolean install(ClassLoader classLoader, File file, File file2, boolean z) {
        return DexElements.install(classLoader, file, file2, z, new ReflectiveDexElementsMaker(), "zip", new ZipInstallHook());
    }

    @Override
    public final void uninstall(ClassLoader classLoader, Set<File> set) {
        DexElements.uninstall(classLoader, set);
    }
}
