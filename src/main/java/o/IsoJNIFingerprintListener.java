/*
 * Builds Glide connectivity monitors: a FingerprintThreadImpl when the network-state permission is
 * granted, otherwise a NoopFingerprintThread.
 */
package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

public final class IsoJNIFingerprintListener implements ConnectivityMonitorFactory {
    @Override
    public final ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener fingerprintListenerCallback) {
        // checkSelfPermission returns 0 when the permission is granted, so the 1-or-0 ternary
        // compared against 0 reduces to that one test.
        return ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) ? 1 : 0) != 0 ? new FingerprintThreadImpl(context, fingerprintListenerCallback) : new NoopFingerprintThread();
    }
}
