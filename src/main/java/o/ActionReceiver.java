package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The item grid's in-app receiver: each broadcast it hears goes to its screen. */
public final class ActionReceiver extends BroadcastReceiver {
    private final ReceiverCallback callback;

    public ActionReceiver(ReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onReceive(intent);
    }
}
