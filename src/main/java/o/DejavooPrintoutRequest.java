/*
 * Location callback that forwards availability and result events to a ListenerHolder, wrapping
 * each event in a notifier; flush clears the holder.
 */
package o;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;

final class DejavooPrintoutRequest extends IWebCallback {
    private final ListenerHolder<LocationCallback> spec;

    DejavooPrintoutRequest(ListenerHolder<LocationCallback> secondaryDisplayDeviceSpec) {
        this.spec = secondaryDisplayDeviceSpec;
    }

    @Override
    public final void onLocationAvailability(com.google.android.gms.location.LocationAvailability locationAvailability) {
        this.spec.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
    }

    public final void flush() {
        synchronized (this) {
            this.spec.clear();
        }
    }

    @Override
    public final void onLocationResult(com.google.android.gms.location.LocationResult locationResult) {
        // LocationResultNotifier casts the held listener to LocationCallback, so the holder must
        // hold one.
        this.spec.notifyListener(new LocationResultNotifier(this, locationResult));
    }
}
