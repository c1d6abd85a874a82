package o;

import java.io.File;
import java.util.Set;

public final class PathDexInstaller implements setPreviewParam {
    @Override
    public final boolean RemoteActionCompatParcelizer(ClassLoader classLoader, File file, File file2, boolean z) {
        return taDestroyContext.read(classLoader, file, file2, z, new getVpnStatus(), "path", new AcceptAllVerifier());
    }

    @Override
    public final void IconCompatParcelizer(ClassLoader classLoader, Set<File> set) {
        controlPower.write(classLoader, set, new SM2Recover());
    }
}
