package o;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;

/**
 * Stand-in for the Play services location client that o.ClientFactory builds for "locationServices"
 * (Play services' fused location is not on this machine): it never connects.
 */
public final class DejavooPrintoutTextItem$Builder extends UnconnectedClient {
    public DejavooPrintoutTextItem$Builder(Context context, Looper looper, ClientConnectionCallbacks connected, SerialPortDevice failed,
            String name, DejavooTerminal$ClientSettings settings) {
        super("com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    /** Registers for location updates: the service is not here, so the registration fails (API_NOT_CONNECTED). */
    void register(DejavooPrintoutTextItem request, ListenerHolder<LocationCallback> holder, IBluetoothService callback) {
        callback.onResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
    }
}
