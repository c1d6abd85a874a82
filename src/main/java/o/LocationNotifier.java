/*
 * Delivers one stored location to a listener: the ListenerHolder passes its listener to
 * notifyListener, which calls onLocationChanged with that location.
 */
package o;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

/** Hands one location to a LocationListener held by o.LocationDispatcher's ListenerHolder. */
final class LocationNotifier implements ListenerHolder.Notifier<LocationListener> {
    private final Location location;

    LocationNotifier(LocationDispatcher dispatcher, Location location) {
        this.location = location;
    }

    @Override
    public final void notifyListener(LocationListener listener) {
        listener.onLocationChanged(location);
    }

    /**
     * A failed notify does nothing, so the location is dropped.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
