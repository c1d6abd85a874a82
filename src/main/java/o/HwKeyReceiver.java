/*
 * Forwards hardware-key broadcasts as command 2 through a ClearingCommandSender built with the
 * constructing context.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class HwKeyReceiver extends BroadcastReceiver {
    private ClearingCommandSender sender = null;

    public HwKeyReceiver(Context context) {
        sender = new ClearingCommandSender(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        java.lang.String hwKey = intent.getStringExtra("HWKeyEvent");
        // Missing, empty or whitespace-only HWKeyEvent extras are ignored; the untrimmed value is
        // what gets sent.
        if (hwKey != null && !TextUtils.isEmpty(hwKey.trim())) {
            sender.send(2, hwKey);
        }
    }
}
