/*
 * Runnable that, when run, logs an info entry and marks the held MainActivity's cloud
 * initialization as done. It then starts the animation of the activity's animated view. If setting
 * the flag or starting the animation throws, the exception is logged as an error and is not
 * propagated.
 */
package o;

import android.util.TypedValue;
import android.view.View;

import com.cydeno.mcr.home.MainActivity;

public final class CloudInitTask implements Runnable {
    private MainActivity mainActivity;

    @Override
    public void run() {
        MainActivity activity = this.mainActivity;
        // The log tag is built at run time by MainActivity.decodeString from values derived from
        // the activity's configuration and resources.
        AppLog.info(true,
                MainActivity.decodeString(activity.getApplicationInfo().targetSdkVersion - 18,
                        activity.getResources().getString(2131822268).substring(5, 10).length() - 5,
                        (char) (activity.getPackageName().length() + 11206)).intern(), "cloudInit");
        try {
            // The flag is set before the animation starts, so a failure in animate() still leaves
            // cloudInitDone TRUE.
            activity.cloudInitDone = Boolean.TRUE;
            activity.animatedView.animate().start();
        } catch (Exception e) {
            int tagLength = 12 - View.resolveSize(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            AppLog.error(true, MainActivity.decodeString(tagLength,
                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                    (char) (activity.getApplicationInfo().targetSdkVersion + 11192)).intern(), "cloud init can't set");
        }
    }

    public CloudInitTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
