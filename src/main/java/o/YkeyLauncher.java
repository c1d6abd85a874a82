/*
 * Handles the choice from an action dialog. Action 1 starts a fixed external package's launch
 * intent, or, when the package manager has none, shows a toast and opens that package's market
 * details page. Any other action stores true for the prefUseManualCredit preference. Exceptions
 * while starting either activity are caught and logged with their message rather than thrown.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cydeno.mcr.home.MainActivity;

public final class YkeyLauncher implements ActionDialog.OnActionListener {
    private MainActivity activity;
    private Context context;

    @Override
    public final void onAction(int i) {
        MainActivity mainActivity = this.activity;
        Context context = this.context;
        // Only action 1 launches; every other value, including 0 or negatives, falls to the
        // preference branch.
        if (i == 1) {
            try {
                Intent launchIntentForPackage = mainActivity.getPackageManager().getLaunchIntentForPackage("com.cydeno.ykey");
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity.
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(270532608);
                    mainActivity.startActivity(launchIntentForPackage);
                } else {
                    // Not installed: show a notice and open the store page
                    AppUtils.showToast(context, 2131821408, 1);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(270532608);
                    intent.setData(Uri.parse("market://details?id=com.cydeno.ykey"));
                    mainActivity.startActivity(intent);
                }
            } catch (Exception e) {
                // Also catches failures such as no app handling the market link, which would
                // otherwise propagate out of the dialog callback.
                AppUtils.log(true, MainActivity.decodeString(12 - TextUtils.indexOf("", "", 0, 0), mainActivity.getApplicationInfo().targetSdkVersion - 30, (char) (mainActivity.getResources().getString(com.cydeno.mcr.R.string.E112).substring(15, 16).codePointAt(0) + 11190)).intern(), new StringBuilder("Can't start YKEY ").append(e.getMessage()).toString());
            }
        } else {
            // apply stores the value in memory at once and writes it to disk without blocking the
            // caller.
            mainActivity.preferences.edit().putBoolean("prefUseManualCredit", true).apply();
        }
    }

    public YkeyLauncher(MainActivity mainActivity, Context context) {
        this.activity = mainActivity;
        this.context = context;
    }
}
