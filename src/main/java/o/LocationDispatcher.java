package o;

import android.location.Location;

final class LocationDispatcher extends IRunnable
{
    private SecondaryDisplayDeviceSpec<LocationEvents.Listener> callback;
    
    @Override
    public final void dispatchLocation(final Location location) {
        // The lock makes concurrent dispatches notify listeners one at a time.
        synchronized (this) {
            this.callback.notifyListener(new LocationNotifier(this, location));
        }
    }
}
