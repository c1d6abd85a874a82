/*
 * Lets callers register and unregister receivers for broadcasts that stay inside the app; write
 * gives a new wrapper on each call.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The broadcasts inside the app (androidx LocalBroadcastManager) under an obfuscated name. */
public final class emv_contactless_aidparam_add {
    private final LocalBroadcastManager manager;

    private emv_contactless_aidparam_add(Context context) {
        // getInstance hands back one manager per application, so a receiver registered through one
        // wrapper can be removed through another.
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static emv_contactless_aidparam_add write(Context context) {
        return new emv_contactless_aidparam_add(context);
    }

    /** registerReceiver */
    public void RemoteActionCompatParcelizer(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    /** unregisterReceiver */
    public void write(BroadcastReceiver receiver) {
        // Needs the same receiver instance that was registered.
        manager.unregisterReceiver(receiver);
    }
}
