package app;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class CashClosePreferenceListener implements androidx.preference.Preference.RemoteActionCompatParcelizer {
    private PreferencesFragment owner;

    @Override // androidx.preference.Preference.RemoteActionCompatParcelizer
    public final boolean _access$001() {
        PreferencesFragment fragment = this.owner;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21;
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        ActionLogger.log(true,
                PreferencesFragment.decode(start, packedPositionType,
                        (char) (59094 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))).intern(),
                "createCashClose");
        if (fragment.prompt == null) {
            fragment.prompt = new ActivityPrompt(fragment.getHostActivity());
        }
        fragment.prompt.show(PreferencesFragment.decode(TextUtils.getOffsetAfter("", 0) + 17,
                ExpandableListView.getPackedPositionType(0L) + 22,
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 33108)).intern(),
                PreferencesFragment.decodeChars(new char[]{}, TextUtils.indexOf("", "")).intern(), null);
        fragment.getHostActivity().finish();
        return true;
    }

    public CashClosePreferenceListener(PreferencesFragment fragment) {
        this.owner = fragment;
    }
}
