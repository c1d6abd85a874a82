/*
 * Reports whether the current user is unlocked on API 24 and later, and treats earlier releases as
 * always ready. A true answer is kept in a volatile flag, so later calls skip the UserManager;
 * false answers are checked again on the next call.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

public class DirectBootUtils {
    private static UserManager userManager;
    /**
     * Starts true below API 24, so checkUnlocked returns at once there.
     */
    private static volatile boolean unlockedCache = !isNougatOrLater();
    private static boolean warned = false;

    private DirectBootUtils() {
    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isStorageReady(Context context) {
        return !isNougatOrLater() || checkUnlocked(context);
    }

    // Tries up to twice, since the system service may throw a NullPointerException.
    private static boolean checkUserUnlocked(Context context) {
        boolean z = true;
        boolean z2;
        int i = 1;
        while (true) {
            z2 = false;
            // After two failed attempts z2 stays false, so the user is reported as locked.
            if (i > 2) {
                break;
            }
            if (userManager == null) {
                userManager = context.getSystemService(UserManager.class);
            }
            UserManager userManager2 = userManager;
            // With no UserManager service available, the user counts as unlocked.
            if (userManager2 == null) {
                return true;
            }
            try {
                // Locked only when the user is both not unlocked and running; a user that is not
                // running counts as unlocked.
                if (!userManager2.isUserUnlocked() && userManager2.isUserRunning(android.os.Process.myUserHandle())) {
                    z = false;
                }
                z2 = z;
            } catch (NullPointerException e) {
                Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                // Cleared so the next attempt fetches the service again.
                userManager = null;
                i++;
                continue;
            }
            break;
        }
        // Once unlocked, the cached UserManager is released because it is not needed again.
        if (z2) {
            userManager = null;
        }
        return z2;
    }

    private static boolean checkUnlocked(Context context) {
        // Fast path outside the lock; the second check inside the lock stops two threads from both
        // querying.
        if (unlockedCache) {
            return true;
        }
        synchronized (DirectBootUtils.class) {
            if (unlockedCache) {
                return true;
            }
            boolean checkUserUnlocked = checkUserUnlocked(context);
            // Only true is cached, since a locked user can unlock later.
            if (checkUserUnlocked) {
                unlockedCache = checkUserUnlocked;
            }
            return checkUserUnlocked;
        }
    }
}
