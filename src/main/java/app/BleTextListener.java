/*
 * Receives text from an input dialog, shows it in a view of the BLE debug screen and passes it on
 * to the activity's manager.
 */
package app;

import android.view.View;
import android.widget.TextView;

import o.TextInputDialog;

public final class BleTextListener implements TextInputDialog.TextCallback {
    private BleDebugActivity activity;
    private View view;

    public BleTextListener(BleDebugActivity bleDebugActivity, View view) {
        this.activity = bleDebugActivity;
        this.view = view;
    }

    @Override
    public final void onText(java.lang.String str) {
        BleDebugActivity activity = this.activity;
        View view = this.view;
        ((TextView) view.findViewById(2131296936)).setText(str);
        // Empty text sets the second view to GONE, and any other text sets it to VISIBLE.
        if (TextUtil.isEmpty(str)) {
            view.findViewById(2131296858).setVisibility(8);
        } else {
            view.findViewById(2131296858).setVisibility(0);
        }
        // The manager gets the text of a third view in the same layout as its first argument and
        // the new text as its second.
        activity.manager.update(TextUtil.getText((TextView) view.findViewById(2131297440)), str);
    }
}
