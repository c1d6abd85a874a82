package o;

import android.content.Context;
import android.os.Build;

/**
 * Whether this app runs as an instant app (known to the package manager from Android O on).
 */
public final class InstantAppCheck {
    private InstantAppCheck() {
    }

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
