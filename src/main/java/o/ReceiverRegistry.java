package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Registers the app's own receivers for the broadcasts sent inside the app: the devices' and
 * payment workers' reports go out through o.BroadcastSender on LocalBroadcastManager, so the
 * receivers are registered there too.
 */
public final class ReceiverRegistry {

    private final LocalBroadcastManager manager;

    private ReceiverRegistry(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    public static ReceiverRegistry of(Context context) {
        return new ReceiverRegistry(context);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
