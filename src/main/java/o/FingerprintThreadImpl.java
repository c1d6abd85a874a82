/*
 * A connectivity monitor: between onStart and onStop a broadcast receiver re-reads the active
 * network state. The listener is called only when connected flips.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Glide's connectivity monitor (built by o.IsoJNIFingerprintListener when the app may read the network
 * state): while started it listens for connectivity changes and tells its listener when being connected
 * changes.
 */
final class FingerprintThreadImpl implements ConnectivityMonitor {
    private final Context context;
    private final ConnectivityMonitor.ConnectivityListener listener;
    private boolean connected;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            boolean was = connected;
            // The new state is compared against the last one seen, so repeated broadcasts with no
            // change stay silent.
            connected = isConnected();
            if (was != connected) {
                listener.onConnectivityChanged(connected);
            }
        }
    };

    FingerprintThreadImpl(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // The application context is kept so that registering and unregistering use the same
        // long-lived context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onStart() {
        if (registered) {
            return;
        }
        // Seeding connected first means the broadcast delivered right after registration reports
        // no false change.
        connected = isConnected();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    @Override
    public void onStop() {
        if (registered) {
            // unregisterReceiver throws when the receiver isn't registered; the flag guards
            // against that.
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    /**
     * Nothing to release here, because onStop already unregisters.
     */
    @Override
    public void onDestroy() {
    }
}
