/*
 * Runnable that ends the cloud display on a MainActivity: it logs the call, clears the activity's
 * cloudShowing flag, cancels any running animation on cloudView and then hides that view.
 */
package o;

import android.text.TextUtils;

import com.cydeno.mcr.home.MainActivity;

public final class CloudEndTask implements Runnable {
    private MainActivity mainActivity = null;

    @Override
    public final void run() {
        MainActivity activity = this.mainActivity;
        AppLog.info(true, MainActivity.decodeString(12 - TextUtils.indexOf("", "", 0, 0), activity.getResources().getString(2131821358).substring(11, 11 + 1).codePointAt(0) - 32, (char) ((activity.getResources().getString(2131822115).substring(5, 5 + 1).codePointAt(0)) + 11190)).intern(), "cloudEnd");
        try {
            activity.cloudShowing = false;
            activity.cloudView.animate().cancel();
            // 4 is View.INVISIBLE, so the view stays in the layout but is not drawn; the animation
            // is cancelled first so it does not keep running on the hidden view.
            activity.cloudView.setVisibility(4);
        } catch (Exception e) {
            AppLog.error(true, MainActivity.decodeString(((activity.getResources().getString(com.cydeno.mcr.R.string.E507)).substring(25, 25 + 1)).length() + 11, ((activity.getResources().getString(com.cydeno.mcr.R.string.E023).substring(4, 4 + 1)).length() - 1), (char) ((activity.getResources().getString(2131821135).substring(0, 0 + 2).codePointAt(0)) + 11180)).intern(), "cloud end can't set");
        }
    }

    public CloudEndTask(MainActivity activity) {
        this.mainActivity = activity;
    }
}
