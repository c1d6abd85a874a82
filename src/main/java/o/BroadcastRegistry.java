/*
 * A new wrapper comes back from every getInstance, yet all of them delegate to the same
 * process-wide LocalBroadcastManager. As a result, a receiver can be removed through any wrapper
 * instance, and intents stay inside the app.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The broadcasts inside the app (androidx LocalBroadcastManager) under the name InputDialog uses. */
public final class BroadcastRegistry {
    private final LocalBroadcastManager manager;

    private BroadcastRegistry(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static BroadcastRegistry getInstance(Context context) {
        return new BroadcastRegistry(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
