package zebra;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/** Stand-in for the Zebra SDK's Bluetooth link: an RFCOMM (SPP) socket to the printer's address. */
public final class BluetoothDeviceHandle implements DeviceHandle {
    private static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final String address;
    private final ChannelType channel;
    private BluetoothSocket socket;

    public BluetoothDeviceHandle(String address, ChannelType channel) {
        this.address = address;
        this.channel = channel;
    }

    @Override
    public void open() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IOException("no Bluetooth adapter");
        }
        socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP);
        socket.connect();
    }

    @Override
    public void close() throws IOException {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }
}
