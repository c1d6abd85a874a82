/*
 * Dex installer that installs through VerifiedDexInstaller.read, with a PathDexElementsMaker, the
 * label "path" and a verifier that accepts everything. It uninstalls through PathListRemover with
 * an SM2Recover elements factory.
 */
package o;

import java.io.File;
import java.util.Set;

public final class PathDexInstaller implements DexInstaller {
    @Override
    public final boolean install(ClassLoader classLoader, File file, File file2, boolean z) {
        return VerifiedDexInstaller.read(classLoader, file, file2, z, new PathDexElementsMaker(), "path", new AcceptAllVerifier());
    }

    @Override
    public final void uninstall(ClassLoader classLoader, Set<File> set) {
        PathListRemover.write(classLoader, set, new SM2Recover());
    }
}
