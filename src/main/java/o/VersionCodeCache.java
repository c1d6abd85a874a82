/*
 * Lazily reads this app's version code from the package manager and keeps it, using -1 to mean not
 * yet read. getVersionCode holds the instance lock during the lookup, so concurrent callers share
 * a single read. If the package is not found, the error is logged and -1 is returned, and the next
 * call tries again.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

final class VersionCodeCache {
    private static final TaggedLogger LOG = new TaggedLogger("PackageStateCache");
    private int cachedVersionCode;
    private final Context context;

    VersionCodeCache(Context context) {
        this.cachedVersionCode = -1;
        this.context = context;
    }

    public final int getVersionCode() {
        int versionCode;
        synchronized (this) {
            if (this.cachedVersionCode == -1) {
                try {
                    this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    TaggedLogger logger = LOG;
                    Object[] formatArgs = new Object[0];
                    // Logs only when the PlayCore tag is loggable at level 6, which is Log.ERROR.
                    if (Log.isLoggable("PlayCore", 6)) {
                        TaggedLogger.error(logger.prefix, "The current version of the app could not be retrieved", formatArgs);
                    }
                }
            }
            versionCode = this.cachedVersionCode;
        }
        return versionCode;
    }
}
