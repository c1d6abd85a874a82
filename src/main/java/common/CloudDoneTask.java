/*
 * Runnable that switches MainActivity's cloud icon to its done image. It logs, schedules a
 * DelayedCloudIconTask for five seconds later, cancels any icon animation, shows the icon and may
 * show a notice.
 */
package common;
import o.AppState;
import o.LogUtil;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.cydeno.mcr.home.MainActivity;

public final class CloudDoneTask implements Runnable {
    private MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;

        LogUtil.logInfo(true, MainActivity.decodeString(activity.getPackageName().codePointAt(13) - 97, activity.getResources().getString(2131820960).substring(5, 6).codePointAt(0) - ' ', (char) (11222 - View.resolveSizeAndState(0, 0, 0))).intern(), "cloudDone");
        try {
            // The Handler targets the main looper, so the delayed task runs on the UI thread. A
            // scheduling failure is only logged, and the icon update below still happens.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedCloudIconTask(activity), 5000);
        } catch (Exception e) {
            LogUtil.logError(true, MainActivity.decodeString(12 - (ViewConfiguration.getWindowTouchSlop() >> 8), -1 - TextUtils.lastIndexOf("", '0', 0), (char) (activity.getResources().getString(com.cydeno.mcr.R.string.E131).substring(8, 9).length() + 11221)).intern(), "cloud done can't set");
        }
        activity.cloudIcon.setImageResource(2131230910);
        activity.cloudIcon.animate().cancel();
        activity.cloudIcon.setVisibility(View.VISIBLE);
        // The notice is shown only when both AppState checks pass.
        if (AppState.shouldShowNotice() && AppState.canShowNotice()) activity.showNotice(MainActivity.decodeString(TextUtils.indexOf("", "", 0) + 15, 602, (char) (activity.getResources().getString(2131821345).substring(0, 2).length() - 2)).intern(), null);
    }
    public CloudDoneTask(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
