package o;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for the Play services location client that o.ClientFactory builds for "locationServices"
 * (Play services' fused location is not on this machine): it never connects.
 */
public final class DejavooPrintoutTextItem$Builder extends UnconnectedClient {
    public DejavooPrintoutTextItem$Builder(Context context, Looper looper, isModelWizarpad connected, SerialPortDevice failed,
            String name, DejavooTerminal$ClientSettings settings) {
        super("com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
