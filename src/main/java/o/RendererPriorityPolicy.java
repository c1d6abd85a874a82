/*
 * Handles a click on a settings preference by logging an event, showing a message dialog and then
 * finishing the screen's host activity.
 */
package o;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class RendererPriorityPolicy
implements androidx.preference.Preference.OnPreferenceClickListener {
    private SettingsScreen target;

    @Override
    public final boolean onPreferenceClick(androidx.preference.Preference preference) {
        SettingsScreen screen = this.target;
        // The strings passed here and to the dialog come from the screen's decoding helpers and
        // are interned.
        EventLog.record(true, SettingsScreen.decodeString(22 - Color.blue(0), TextUtils.getCapsMode("", 0, 0), (char)(MotionEvent.axisFromString("") + 59094)).intern(), "requestExitMCR");
        // The dialog is created once per screen and reused on later clicks.
        if (screen.messageDialog == null) {
            screen.messageDialog = new MessageDialog(screen.getHostActivity());
        }
        screen.messageDialog.show(SettingsScreen.decodeString((android.os.Process.myPid() >> 22) + 17, 21 - TextUtils.indexOf("", '0', 0), (char)(Gravity.getAbsoluteGravity(0, 0) + 33107)).intern(), SettingsScreen.decodeChars(new char[0], ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(), null);
        screen.getHostActivity().finish();
        // Returning true marks the click as handled.
        return true;
    }

    public RendererPriorityPolicy(SettingsScreen target) {
        this.target = target;
    }
}
