/*
 * Logs the window's decor view under a tag built at run time, then asks the activity to hide.
 */
package app;
import o.Utils;

import com.cydeno.mcr.home.MainActivity;

public final class LogHideRunnable implements Runnable {
    private MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // The tag comes from decodeString with arguments taken from the package name, its length
        // and the target SDK; intern makes equal tags share one instance.
        Utils.log(true, MainActivity.decodeString(activity.getPackageName().codePointAt(4) - 105, activity.getApplicationInfo().targetSdkVersion - 30, (char) (activity.getPackageName().length() + 11206)).intern(), "mHideRunnable " + activity.getWindow().getDecorView().toString());
        activity.hide();
    }

    public LogHideRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
