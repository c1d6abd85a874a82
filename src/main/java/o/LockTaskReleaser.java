/*
 * Releases the activity from lock task mode when run, then hands control back to it. The check
 * uses the lock task state on API 23 and later, and the older boolean query before that. Any
 * exception ends the run silently, so onLockTaskReleased is skipped if an earlier step throws.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.cydeno.mcr.home.MainActivity;

public final class LockTaskReleaser implements Runnable {
    private MainActivity activity;

    public @Override
    void run() {

        boolean locked = false;
        try
        {
            ActivityManager activityManager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 23)
            {
                int i = activityManager.getLockTaskModeState();
                // A state of 0 means no lock task, so both the pinned state and the fully locked
                // state count as locked.
                if (i != 0)
                    locked = true;
            }
            else
            {
                   locked = activityManager.isInLockTaskMode();
            }

            if (locked) {
                activity.stopLockTask();
            }

            // Runs even when no lock was active, so the activity always gets the callback unless a
            // call above threw.
            activity.onLockTaskReleased();
        }
        catch (Exception ignored)
        {
        }
    }

    public LockTaskReleaser(MainActivity instance) {
        activity = instance;
    }
}
