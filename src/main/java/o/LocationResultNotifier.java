package o;

/**
 * Carries one location result to a listener, which must be a ZCreditType or the cast fails.
 */
final class LocationResultNotifier implements SecondaryDisplayDeviceSpec.ListenerAction {
    final com.google.android.gms.location.LocationResult result;

    LocationResultNotifier(DejavooPrintoutRequest request, com.google.android.gms.location.LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((ZCreditType) listener).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyFailed() {
    }
}
