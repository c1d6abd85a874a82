package o;

import android.util.Log;
import java.io.File;

/** Told of each file that DexElements has added to a class loader. */
class ZipInstallHook {
    void onInstalled(String kind, File file) {
        Log.i("MultiDex", "installed " + kind + " " + file);
    }
}
