/*
 * Reacts to a choice in a MainActivity mode dialog. Index 0 selects the free mode: it saves the
 * mode in preferences, pushes it to the ModeStore, reapplies it and records an analytics event.
 * Every other index hands control to the activity's pro path. Both branches first write a log line
 * whose tag comes from MainActivity.decode.
 */
package o;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cydeno.mcr.home.MainActivity;

public final class ModeChoiceListener implements ChoiceDialog.OnChoiceListener {
    private MainActivity activity;
    @Override
    public final void onChoice(int which) {
        switch (which) {
            case 0:
                Utils.log(true,
                        MainActivity.decode(activity.getApplicationInfo().targetSdkVersion - 18,
                        ViewConfiguration.getScrollBarSize() >> 8, (char) (TextUtils.indexOf("", '0') + 11223)).intern(),
                        "MCR Free selected");
                // The saved preference and the store both get mode 1 before applyMode is called.
                activity.preferences.edit().putInt("preferenceMCRMode", 1).apply();
                // The store is fetched lazily, so this branch still works when the activity has
                // not obtained it yet.
                if (activity.modeStore == null) {
                    activity.modeStore = ModeStore.getInstance();
                }
                activity.modeStore.setMode(1);
                activity.applyMode();
                activity.analytics.logEvent(MainActivity.decode(activity.getResources()
                        .getString(com.cydeno.mcr.R.string.E101).substring(21, 22).length() + 15,
                        activity.getResources().getString(com.cydeno.mcr.R.string.E012).substring(9, 10).length() + 797,
                        (char) (KeyEvent.getDeadChar(0, 0) + 61009)).intern(), null, null);
                break;
            // Any index other than 0, not just 1, takes the pro path.
            default:
                int decodeStart = activity.getResources().getString(com.cydeno.mcr.R.string.E043).substring(6, 7).length() + 11;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Utils.log(true,
                        MainActivity.decode(decodeStart,
                        1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 11222)).intern(), "MCR pro selected");
                activity.onProSelected();
                break;
        }
    }
        public ModeChoiceListener(MainActivity activity) {
        this.activity = activity;
    }
}
