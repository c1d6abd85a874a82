package app;

import android.bluetooth.BluetoothAdapter;

/**
 * Checks the printer link is kept for the device asked for: an empty id asks for no particular
 * device, any other id must be a Bluetooth address.
 */
public final class DeviceVerifier {
    private DeviceVerifier() {
    }

    public static boolean verify(String deviceId) {
        return deviceId != null && (deviceId.isEmpty() || BluetoothAdapter.checkBluetoothAddress(deviceId.toUpperCase()));
    }
}
