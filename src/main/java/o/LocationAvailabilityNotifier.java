package o;

import com.google.android.gms.location.LocationAvailability;

/**
 * Hands the stored availability to each listener. Listeners must be ZCreditType, or the cast
 * throws. The request argument is ignored.
 */
final class LocationAvailabilityNotifier implements SecondaryDisplayDeviceSpec.Notifier {
    final LocationAvailability availability;

    @Override
    public final void notifyListener(Object obj) {
        ((ZCreditType) obj).onLocationAvailability(this.availability);
    }

    LocationAvailabilityNotifier(DejavooPrintoutRequest dejavooPrintoutRequest, LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    @Override
    public final void onNotifyFailed() {
    }
}
