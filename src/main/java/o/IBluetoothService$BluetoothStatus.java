package o;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;

/**
 * The unregistration of app.DeviceInfoHelper's location listener from the location client: it lets go of the
 * listener; once cancelled (the registration failed) there is nothing left to unregister.
 */
public final class IBluetoothService$BluetoothStatus implements ICancelable {
    private final ServiceClient client;
    private final ListenerHolder<LocationCallback> holder;
    private volatile boolean cancelled;

    public IBluetoothService$BluetoothStatus(ServiceClient client, ListenerHolder<LocationCallback> holder) {
        this.client = client;
        this.holder = holder;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void accept(DejavooPrintoutTextItem$Builder locationClient, TaskCompletionSource<Boolean> result) {
        if (cancelled) {
            result.trySetResult(Boolean.FALSE);
            return;
        }
        holder.clear();
        result.trySetResult(Boolean.TRUE);
    }
}
