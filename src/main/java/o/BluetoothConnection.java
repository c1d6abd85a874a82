/*
 * Opens a Bluetooth link to the device with the given address. Adapter discovery is cancelled
 * first, then the parent class opens the connection, and after that the remote device's name is
 * cached for toString. close waits five seconds while connected, clears the cached name and then
 * hands off to the parent close. The name is read through the default adapter. An invalid address
 * becomes a ConnectionException that leaves unchecked.
 */
package o;

import zebra.*;
import zebra.DeviceConnection;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothConnection extends DeviceConnection {
    private java.lang.String deviceName = "";
    private java.lang.String address;

    @Override // app.DeviceConnection
    public final void open() {
        BluetoothAdapter initBluetooth = BluetoothAdapter.getDefaultAdapter();
        if (initBluetooth != null) {
            // The default adapter is null on hardware without Bluetooth, so the cancel step is
            // skipped there.
            initBluetooth.cancelDiscovery();
        }
        super.open();
        // The name is read only after super.open() returns, so a failing open leaves deviceName
        // unchanged.
        this.deviceName = readRemoteName();
    }

    @Override
    public final java.lang.String toString() {
        return "Bluetooth:" + this.address + ":" + this.deviceName;
    }

    public BluetoothConnection(java.lang.String address2) {
        this(new BluetoothDeviceHandle(((DeviceInfo.Bluetooth) null).resolveAddress(address2), ChannelType.PRINTING_CHANNEL), ((DeviceInfo.Bluetooth) null).resolveAddress(address2), 5000, 500);
    }

    private BluetoothConnection(DeviceHandle deviceHandle, java.lang.String address2, int readingTimeout, int interReadingTimeout) {
        this.scrollContainer = deviceHandle;
        this.address = address2;
        this.timeoutMillis = 5000;
        this.retryDelayMillis = 500;
    }

    private java.lang.String readRemoteName() {
        try {
            try {
                return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address).getName();
            } catch (IllegalArgumentException e) {
                StringBuilder sb = new StringBuilder("Error reading from connection: ");
                sb.append(e.getMessage());
                throw new ConnectionException(sb.toString());
            }
        } catch (Throwable thrown) {
            // Every throwable, including the ConnectionException built above, is rethrown
            // unchecked, so callers need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.DeviceConnection
    public final void close() {
        if (this.connected) {
            // Callers of close block for 5000 ms, but only while the connection is marked
            // connected.
            Threads.pause(5000L);
        }
        this.deviceName = "";
        super.close();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
