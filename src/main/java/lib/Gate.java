package lib;

import android.content.Context;
import android.os.UserManager;
import android.util.Log;

/**
 * The gate of the boot start (MCRBootStart): whether the POS opens by itself after a boot, and
 * whether the device is ready to show it (the user's storage is unlocked).
 */
public final class Gate {

    private Gate() {
    }

    /** The boot start is on: the POS is the device's main app. */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isReady(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager == null || userManager.isUserUnlocked();
    }

    public static void log(boolean show, String tag, String message) {
        if (show) {
            Log.i(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
