package o;

import android.util.Log;

import java.io.File;
import java.util.Set;

/** Told of the files that o.ClassLoaderInstaller has taken off a class loader's path list. */
final class PathUninstallHook {
    void onUninstalled(Set<File> files) {
        Log.i("MultiDex", "uninstalled path " + files);
    }
}
