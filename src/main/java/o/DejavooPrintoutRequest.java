package o;

/**
 * Forwards location callbacks to the spec's listeners by dispatching one notifier per event.
 */
final class DejavooPrintoutRequest extends IWebCallback {
    private final SecondaryDisplayDeviceSpec<ZCreditType> spec;

    DejavooPrintoutRequest(SecondaryDisplayDeviceSpec<ZCreditType> secondaryDisplayDeviceSpec) {
        this.spec = secondaryDisplayDeviceSpec;
    }

    @Override
    public final void onLocationAvailability(com.google.android.gms.location.LocationAvailability locationAvailability) {
        this.spec.dispatch(new LocationAvailabilityNotifier(this, locationAvailability));
    }

    public final void flush() {
        // Only flush takes this object's lock, so dispatches are not serialized against it.
        synchronized (this) {
            this.spec.clear();
        }
    }

    @Override
    public final void onLocationResult(com.google.android.gms.location.LocationResult locationResult) {
        this.spec.dispatch(new LocationResultNotifier(this, locationResult));
    }
}
