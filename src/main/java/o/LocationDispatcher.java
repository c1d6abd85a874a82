/*
 * Wraps each location result in a LocationNotifier and passes it to the held LocationListener
 * through its ListenerHolder.
 */
package o;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

final class LocationDispatcher extends LocationListenerStub
{
    private ListenerHolder<LocationListener> callback;

    LocationDispatcher(ListenerHolder<LocationListener> callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onLocationResult(final Location location) {
        // Holding this object's lock makes concurrent deliveries through one dispatcher reach the
        // holder one at a time.
        synchronized (this) {
            this.callback.notifyListener(new LocationNotifier(this, location));
        }
    }
}
