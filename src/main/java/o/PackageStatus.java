package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Whether a package can be bound: installed and enabled.
 */
public final class PackageStatus {
    private PackageStatus() {
    }

    public static final class Checker {
        private Checker() {
        }

        /** True when the package is missing or disabled. */
        public static boolean isUnavailable(Context context, String packageName) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
                return !info.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                return true;
            }
        }
    }
}
