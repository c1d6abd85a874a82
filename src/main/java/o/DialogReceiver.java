package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The receiver an input dialog registers while it is shown; each broadcast goes to its callback. */
final class DialogReceiver extends BroadcastReceiver {
    private final DialogReceiverCallback callback;

    DialogReceiver(DialogReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onReceive(intent);
    }
}
