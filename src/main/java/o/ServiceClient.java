/*
 * Client for location services that registers and removes location callbacks. registerUpdates
 * wraps the completion sink and a registration task into one service object, gives the item this
 * client's key, and passes item, listener holder and service to the builder's register call.
 * removeListener unregisters using a key built from the callback and the type "LocationCallback",
 * and maps the result to a Void task.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationCallback;

public final class ServiceClient extends SystemUtil<ClientApi.Options.NoOptions> {
    public final void registerUpdates(ICancelable cancelable, LocationCallback listener, BluetoothDejavooTransport$Request request,
            DejavooPrintoutTextItem item, ListenerHolder<LocationCallback> spec, DejavooPrintoutTextItem$Builder builder,
            TaskCompletionSource<Void> sink) {
        IBluetoothService service = new IBluetoothService(sink, new RegistrationTask(this, cancelable, listener, request));
        item.setClientKey(getClientKey());
        builder.register(item, spec, service);
    }

    public ServiceClient(Context context) {
        super(context, LocationServicesApi.API, ClientApi.Options.NO_OPTIONS, new ErrorMapper());
    }

    public final PendingTask<Void> removeListener(LocationCallback listener) {
        // A null listener fails here, before any listener key is built.
        if (listener == null) {
            throw new NullPointerException("Listener must not be null");
        }
        if (TextUtils.isEmpty("LocationCallback")) {
            throw new IllegalArgumentException("Listener type must not be empty");
        }
        return unregister(ListenerHolders.createListenerKey(listener, "LocationCallback"))
                .then(new VoidResultMapper());
    }
}
