package app;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import java.util.Locale;

/** The Bluetooth link of app.BluetoothSession: the adapter, the serial-port service it connects through, its mode. */
public final class BluetoothChannel {
    public static boolean debug = false;

    public enum Mode {
        NONE,
        CONNECT_BLUETOOTH
    }

    public BluetoothAdapter adapter;
    public final Handler handler;
    public ConnectionService service;
    public Mode mode = Mode.NONE;

    public BluetoothChannel(Handler handler) {
        this.handler = handler;
    }

    /** Connects the service to the device at the address (upper-cased, as the adapter takes it). */
    public void connect(String address, boolean secure) {
        BluetoothDevice device = adapter.getRemoteDevice(address.toUpperCase(Locale.ROOT));
        ((BluetoothConnectionService) service).connect(device, secure);
    }

    public void disconnect() {
        if (service != null) {
            service.stop();
        }
        mode = Mode.NONE;
    }
}
