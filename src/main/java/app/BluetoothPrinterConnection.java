/*
 * Manages one Bluetooth RFCOMM link to a printer behind the PrinterPort interface: connect
 * validates the address, opens a socket (falling back to a reflective channel‑1 socket), takes the
 * socket's streams and then requires DeviceVerifier to accept the stored device id. The socket
 * field is static, so every instance shares it, and connecting on one replaces it for all. write,
 * read and readAvailable need connect to have returned 0 first, since they use the streams it
 * opens; disconnect closes the streams and the socket and clears them.
 */
package app;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class BluetoothPrinterConnection implements PrinterPort {
    /**
     * Static and shared by every instance; isOpen and disconnect act on whichever socket the last
     * connect created.
     */
    private static BluetoothSocket socket;
    private static final UUID SERVICE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Holds the upper-cased address from the latest connect call, even when that address is then
     * rejected.
     */
    private static String deviceAddress = "";
    private static String deviceId = "";
    private BluetoothDevice device;
    private OutputStream outputStream;
    private InputStream inputStream;
    private BluetoothAdapter adapter;

    @Override // app.PrinterPort
    public final boolean disconnect() {
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
                this.inputStream = null;
            }
            OutputStream outputStream = this.outputStream;
            if (outputStream != null) {
                outputStream.close();
                this.outputStream = null;
            }
            BluetoothSocket bluetoothSocket = socket;
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
                socket = null;
            }
            return true;
        } catch (IOException e) {
            System.out.println("BTO_ConnectDevice close " + e.getMessage());
            return false;
        }
    }

    @Override // app.PrinterPort
    public final boolean isOpen() {
        // True only when a socket exists and reports connected; it does not check the streams.
        return socket != null && socket.isConnected();
    }

    @Override // app.PrinterPort
    public final int write(byte[] data) {
        return writeChunks(data, data.length);
    }

    @Override // app.PrinterPort
    public final int connect(String macAddress) {
        adapter.cancelDiscovery();
        String upperAddress = macAddress.toUpperCase();
        deviceAddress = upperAddress;
        if (upperAddress == null) {
            return -2;
        }
        if (!upperAddress.contains(":")) {
            return -2;
        }
        // A colon-separated address such as 00:11:22:33:44:55 is exactly 17 characters; any other
        // length is rejected.
        if (deviceAddress.length() != 17) {
            return -2;
        }
        boolean secure = Build.VERSION.SDK_INT < 15;
        try {
            BluetoothDevice remoteDevice = adapter.getRemoteDevice(deviceAddress);
            device = remoteDevice;
            if (secure) {
                socket = remoteDevice.createRfcommSocketToServiceRecord(SERVICE_UUID);
            } else {
                socket = remoteDevice.createInsecureRfcommSocketToServiceRecord(SERVICE_UUID);
            }
            // An ongoing discovery is cancelled before connecting. If it still runs, the loop
            // sleeps 500 ms and retries cancelDiscovery, stopping once a cancel succeeds or after
            // 5 sleeps, so it waits at most 2.5 s.
            adapter.cancelDiscovery();
            if (adapter.isDiscovering()) {
                int attempts = 0;
                do {
                    if (attempts >= 5) {
                        break;
                    }
                    Thread.sleep(500L);
                    attempts++;
                } while (!adapter.cancelDiscovery());
            }
            socket.connect();
        } catch (Exception e) {
            // fall back to the hidden createRfcommSocket method on channel 1
            try {
                socket = (BluetoothSocket) device.getClass()
                        .getMethod("createRfcommSocket", int.class).invoke(device, 1);
                if (adapter.isDiscovering()) {
                    int attempts = 0;
                    do {
                        if (attempts >= 5) {
                            break;
                        }
                        Thread.sleep(500L);
                        attempts++;
                    } while (!adapter.cancelDiscovery());
                }
                socket.connect();
            } catch (Exception e1) {
                e1.getMessage();
                return -1;
            }
        }
        try {
            if (openStreams()) {
                // The id stored by the constructor must pass verification, or the fresh link is
                // closed again.
                if (DeviceVerifier.verify(deviceId)) {
                    return 0;
                }
                disconnect();
                return -3;
            }
            return -1;
        } catch (Exception e) {
            return -4;
        }
    }

    /**
     * Sends the first length bytes in blocks of at most 1024, flushing after each; for 2500 bytes
     * the blocks are 1024, 1024 and 452. Returns length on success, -1 with no stream or on an
     * IOException.
     */
    private int writeChunks(byte[] data, int length) {
        try {
            if (outputStream == null) {
                return -1;
            }
            byte[] buffer = new byte[1024];
            int chunk;
            for (int remaining = length; remaining > 0; remaining -= chunk) {
                chunk = Math.min(remaining, 1024);
                System.arraycopy(data, length - remaining, buffer, 0, chunk);
                outputStream.write(buffer, 0, chunk);
                outputStream.flush();
            }
            boolean verbose = DebugFlags.verbose;
            boolean trace = DebugFlags.trace;
            return length;
        } catch (IOException e) {
            e.getMessage();
            return -1;
        }
    }

    @Override // app.PrinterPort
    public final byte[] readAvailable() {
        // Polls every 50 ms for up to 500 ms in total; the first non-empty poll reads the bytes
        // available then and pushes waited past the limit to stop. An empty array comes back on
        // timeout, with no stream, or when an exception ends the loop first.
        int waited = 0;
        byte[] data = new byte[0];
        if (inputStream == null) {
            return data;
        }
        while (waited < 500) {
            try {
                int available = inputStream.available();
                if (available > 0) {
                    data = new byte[available];
                    inputStream.read(data);
                    boolean verbose = DebugFlags.verbose;
                    waited = 501;
                    continue;
                }
                Thread.sleep(50L);
                waited += 50;
                continue;
            } catch (Exception e) {
                Log.e("Print", "ReadDataMillisecond:" + e.getMessage());
            }
            break;
        }
        return data;
    }

    @Override // app.PrinterPort
    public final byte[] read(int timeout) {
        int waited = 0;
        byte[] data = new byte[0];
        if (inputStream == null) {
            return data;
        }
        while (true) {
            int limit = timeout * 10;
            if (waited >= limit) {
                return data;
            }
            try {
                int available = inputStream.available();
                if (available > 0) {
                    data = new byte[available];
                    inputStream.read(data);
                    waited = limit + 1;
                    boolean verbose = DebugFlags.verbose;
                    continue;
                }
                Thread.sleep(100L);
                waited++;
                continue;
            } catch (Exception e) {
                Log.e("Print", "ReadData:" + e.getMessage());
            }
            return data;
        }
    }

    /**
     * Must run after a successful socket.connect; both stream fields come from the current shared
     * socket.
     */
    private boolean openStreams() {
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            return true;
        } catch (IOException e) {
            e.getMessage();
            return false;
        }
    }

    public BluetoothPrinterConnection(String deviceId) {
        // The id goes into a static field, so constructing another instance changes the id that
        // every later connect verifies.
        BluetoothPrinterConnection.deviceId = deviceId;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }
}
