/*
 * Handles a preference click for a settings screen. It logs the action through ActionLogger with a
 * decoded label and the tag "createCashClose", then shows a decoded message in the screen's
 * dialog. It then finishes the host activity and reports the click as handled. The dialog lives on
 * the SettingsScreen, so the first click builds it and later clicks reuse it.
 */
package app;
import o.MessageDialog;
import o.SettingsScreen;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class CashClosePreferenceListener implements androidx.preference.Preference.OnPreferenceClickListener {
    /**
     * Screen whose dialog field and host activity every click uses; set only by the constructor.
     */
    private SettingsScreen owner;

    @Override
    public final boolean onPreferenceClick(androidx.preference.Preference preference) {
        SettingsScreen fragment = this.owner;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21;
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        ActionLogger.log(true,
                SettingsScreen.decode(start, packedPositionType,
                        (char) (59094 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))).intern(),
                "createCashClose");
        // The dialog is created lazily and stored on the fragment, not on this listener, so any
        // other code using that field sees the same instance.
        if (fragment.messageDialog == null) {
            fragment.messageDialog = new MessageDialog(fragment.getHostActivity());
        }
        fragment.messageDialog.show(SettingsScreen.decode(TextUtils.getOffsetAfter("", 0) + 17,
                ExpandableListView.getPackedPositionType(0L) + 22,
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 33108)).intern(),
                SettingsScreen.decodeChars(new char[]{}, TextUtils.indexOf("", "")).intern(), null);
        fragment.getHostActivity().finish();
        // Returning true tells the preference framework the click was consumed, so no further
        // handling of it runs.
        return true;
    }

    public CashClosePreferenceListener(SettingsScreen fragment) {
        this.owner = fragment;
    }
}
