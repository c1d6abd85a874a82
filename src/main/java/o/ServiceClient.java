package o;

import android.content.Context;
import android.text.TextUtils;

public final class ServiceClient extends SystemUtil<StringToByteArray.Options.None> {
    final void registerUpdates(ICancelable cancelable, ZCreditType listener, BluetoothDejavooTransport$Request request,
            DejavooPrintoutTextItem item, SecondaryDisplayDeviceSpec spec, DejavooPrintoutTextItem$Builder builder,
            ResultSink sink) {
        IBluetoothService service = new IBluetoothService(sink, new RegistrationTask(this, cancelable, listener, request));
        item.setClientKey(getClientKey());
        builder.register(item, spec, service);
    }

    public ServiceClient(Context context) {
        super(context, Components.SERVICE_API, StringToByteArray.Options.NO_OPTIONS, new ErrorMapper());
    }

    public final PendingTask<Void> removeListener(ZCreditType listener) {
        if (listener == null) {
            throw new NullPointerException("Listener must not be null");
        }
        if (TextUtils.isEmpty("LocationCallback")) {
            throw new IllegalArgumentException("Listener type must not be empty");
        }
        return unregister(new SecondaryDisplayDeviceSpec.Key(listener, "LocationCallback"))
                .then(new VoidResultMapper());
    }
}
