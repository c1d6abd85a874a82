package o;

import java.io.File;

/** Installs a dex file into a class loader (o.DexElements) once the verifier has passed it (o.PathDexInstaller). */
final class VerifiedDexInstaller {
    private VerifiedDexInstaller() {
    }

    static boolean read(ClassLoader classLoader, File dexFile, File optimizedDirectory, boolean first,
            DexElementsMaker maker, String kind, SplitFileVerifier verifier) {
        if (!verifier.read(classLoader, dexFile, optimizedDirectory)) {
            return false;
        }
        return DexElements.install(classLoader, dexFile, optimizedDirectory, first, maker, kind, new ZipInstallHook());
    }
}
