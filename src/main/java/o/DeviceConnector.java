package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import java.util.Locale;
import java.util.Set;

public final class DeviceConnector {
    public static final boolean DEBUG = false;
    public BluetoothAdapter bluetoothAdapter = null;
    public app.BluetoothConnectionService bluetoothConnection = null;
    private app.ConnectionService networkConnection = null;
    private app.ConnectionService usbConnection = null;
    public Handler handler;
    /**
     * Chooses which connection send and disconnect use; it starts as CONNECT_NONE and disconnect
     * puts it back there.
     */
    public ConnectionType type;


    public enum ConnectionType {
        CONNECT_NONE,
        CONNECT_BLUETOOTH,
        CONNECT_NETWORK,
        CONNECT_USB
    }

    /**
     * The adapter and all three connections start null, and connect dereferences bluetoothAdapter
     * and bluetoothConnection, so both must be assigned first. ConnectorHandler is stored as a
     * Handler, so it must extend it.
     */
    public DeviceConnector(ConnectorHandler handler) {
        this.handler = handler;
        this.type = ConnectionType.CONNECT_NONE;
    }

    public final void connect(String deviceAddr, boolean secure) {
        // With no address, the first bonded device whose address has a supported prefix is
        // connected. If there are no bonded devices or none match, nothing is connected and no
        // message is sent.
        if (deviceAddr == null) {
            Set<BluetoothDevice> pairedDevices = this.bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    if (isSupportedAddress(device.getAddress())) {
                        this.bluetoothConnection.connect(device, secure);
                        return;
                    }
                }
            }
        } else {
            // The address is upper-cased first, so "aa:bb:cc:dd:ee:ff" becomes
            // "AA:BB:CC:DD:EE:FF". getRemoteDevice accepts only upper-case addresses and throws
            // IllegalArgumentException on a malformed one.
            BluetoothDevice device2 = this.bluetoothAdapter.getRemoteDevice(deviceAddr.toUpperCase(Locale.getDefault()));
            // A well-formed but unsupported address sends message code 13 with a null object to
            // the handler instead of connecting.
            if (isSupportedAddress(device2.getAddress())) {
                this.bluetoothConnection.connect(device2, secure);
            } else
                // The device is not supported
                this.handler.obtainMessage(13, null).sendToTarget();
        }
    }

    /**
     * Case-sensitive prefix match against app.BluetoothConnectionService.ADDRESS_PREFIXES, so prefixes must
     * use the case getAddress returns.
     */
    private static boolean isSupportedAddress(String address) {
        String[] supportedPrefixes = app.BluetoothConnectionService.ADDRESS_PREFIXES;
        // Returns on the first prefix match. An empty prefix array means no address is supported.
        for(String supportedPrefix:supportedPrefixes) {
            if (address.startsWith(supportedPrefix)) {
                return true;
            }
        }
        return false;
    }

    public final void disconnect() {
        // Only the connection matching the current type is stopped and released, and a null
        // connection is skipped. CONNECT_NONE falls through the switch untouched.
        switch (this.type) {
            case CONNECT_BLUETOOTH:
                app.BluetoothConnectionService bluetooth = this.bluetoothConnection;
                if (bluetooth != null) {
                    bluetooth.stop();
                    this.bluetoothConnection = null;
                    break;
                }
                break;
            case CONNECT_USB:
                app.ConnectionService usb = this.usbConnection;
                if (usb != null) {
                    usb.stop();
                    this.usbConnection = null;
                    break;
                }
                break;
            case CONNECT_NETWORK:
                app.ConnectionService network = this.networkConnection;
                if (network != null) {
                    network.stop();
                    this.networkConnection = null;
                    break;
                }
                break;
        }
        // The type is reset even when nothing was stopped, so later send calls are ignored until
        // the type is set again.
        this.type = ConnectionType.CONNECT_NONE;
    }

    public final void send(byte[] data) {
        // Null data and CONNECT_NONE are ignored. Otherwise the connection field for the current
        // type must be non-null.
        if (data != null) {
            switch (this.type) {
                case CONNECT_NETWORK:
                    this.networkConnection.write(data);
                    return;
                case CONNECT_BLUETOOTH:
                    this.bluetoothConnection.write(data);
                    return;
                case CONNECT_USB:
                    this.usbConnection.write(data);
                    return;
                default:
                    return;
            }
        }
    }

}
