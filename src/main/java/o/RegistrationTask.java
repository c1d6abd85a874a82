package o;

import com.google.android.gms.location.LocationCallback;

/** What is undone when a location updates registration fails (o.ServiceClient): the unregistration is cancelled and the listener removed. */
final class RegistrationTask implements Runnable {
    private final ServiceClient client;
    private final ICancelable cancelable;
    private final LocationCallback listener;
    private final BluetoothDejavooTransport$Request request;

    RegistrationTask(ServiceClient client, ICancelable cancelable, LocationCallback listener, BluetoothDejavooTransport$Request request) {
        this.client = client;
        this.cancelable = cancelable;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void run() {
        cancelable.cancel();
        client.removeListener(listener);
        if (request != null) {
            request.onRemoved();
        }
    }
}
