/*
 * Each getInstance call builds a fresh wrapper over the single LocalBroadcastManager of the
 * process. Registrations are shared across wrappers, so unregister only needs the same receiver
 * object that was registered.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The app's broadcasts inside the app (LocalBroadcastManager under the name its callers use). */
public final class BroadcastHub {

    private final LocalBroadcastManager manager;

    private BroadcastHub(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    public static BroadcastHub getInstance(Context context) {
        return new BroadcastHub(context);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
