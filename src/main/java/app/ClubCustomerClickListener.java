/*
 * Handles a settings preference click. It records the click through UsageTracker, shows two
 * decoded texts in the screen's MessageDialog, and then finishes the host activity.
 */
package app;
import o.SettingsScreen;
import o.MessageDialog;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ClubCustomerClickListener implements androidx.preference.Preference.OnPreferenceClickListener {
    private SettingsScreen activity;

    @Override
    public final boolean onPreferenceClick(androidx.preference.Preference preference) {
        SettingsScreen screen = this.activity;
        UsageTracker.track(true, SettingsScreen.decodeString(22 - ExpandableListView.getPackedPositionType(0L), TextUtils.indexOf("", ""), (char) (59093 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern(), "openClubCustomerOrObligoDialog");
        // The dialog is created on the first click and kept in screen.messageDialog, so later
        // clicks reuse it while that field stays set.
        if (screen.messageDialog == null) {
            screen.messageDialog = new MessageDialog(screen.getHostActivity());
        }
        screen.messageDialog.show(SettingsScreen.decodeString((android.os.Process.myPid() >> 22) + 17, ((byte) KeyEvent.getModifierMetaStateMask()) + 23, (char) (33107 - Color.alpha(0))).intern(), SettingsScreen.decodeString(((byte) KeyEvent.getModifierMetaStateMask()) + 29, TextUtils.lastIndexOf("", '0') + 146, (char) (52874 - ImageFormat.getBitsPerPixel(0))).intern(), null);
        // The host activity is finished right after show returns, and returning true marks the
        // click as handled.
        screen.getHostActivity().finish();
        return true;
    }

    public ClubCustomerClickListener(SettingsScreen screen) {
        this.activity = screen;
    }
}
