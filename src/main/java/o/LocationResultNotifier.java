package o;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;

/**
 * Carries one location result to a listener, which must be a LocationCallback or the cast fails.
 */
final class LocationResultNotifier implements ListenerHolder.Notifier {
    final com.google.android.gms.location.LocationResult result;

    LocationResultNotifier(DejavooPrintoutRequest request, com.google.android.gms.location.LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
