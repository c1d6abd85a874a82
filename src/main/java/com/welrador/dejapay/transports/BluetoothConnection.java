/*
 * Keeps one Bluetooth link to a device chosen by MAC address. connect opens an insecure RFCOMM
 * socket through BluetoothSocketConnector, trying the serial-port UUID before the vendor UUID. It
 * then starts a ConnectionThread that polls the input stream and passes each batch of received
 * bytes to the listener. Writes go straight to that thread's output stream while holding this
 * instance's monitor. Every status change goes through setStatus, which notifies the listener with
 * the MAC address. disconnect cancels the thread, and the thread disconnects by itself when
 * reading fails, but only while it is still the current thread.
 */
package com.welrador.dejapay.transports;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.welrador.dejapay.FakeLogger;
import com.welrador.dejapay.IDejaPayLogger;
import com.welrador.dejapay.transports.IBluetoothService.BluetoothStatus;
import com.welrador.dejapay.transports.IBluetoothService.IBluetoothListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

class BluetoothConnection {

    private static final UUID VENDOR_UUID = UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");

    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter adapter;
    private final String macAddress;
    /**
     * Starts as a FakeLogger until setLogger replaces it; ConnectionThread reads this field
     * through the outer instance on every log call.
     */
    private IDejaPayLogger logger;

    /**
     * Null while not connected; disconnect, write and the reader's failure path read and clear it
     * while holding this instance's monitor.
     */
    private ConnectionThread connectionThread;
    private BluetoothStatus status = BluetoothStatus.None;
    private IBluetoothListener listener;

    public BluetoothConnection(String macAddress, BluetoothAdapter adapter) {
        this.macAddress = macAddress;
        this.adapter = adapter;
        this.logger = new FakeLogger();
    }

    /**
     * Stops the bluetooth connection
     */
    public void disconnect() {
        synchronized (this) {
            // Status becomes None before the thread is cancelled, so the listener hears None even
            // when no thread exists.
            setStatus(BluetoothStatus.None);
            if (connectionThread != null) {
                connectionThread.cancel();
                connectionThread = null;
            }
        }
    }

    /**
     * Connects to bluetooth
     */
    public boolean connect() {
        // Connecting and Connected both count as success here, so a repeated call returns true
        // without opening a second socket.
        if (status != BluetoothStatus.None) {
            return true;
        }

        try {
            // Status stays Connecting for the whole blocking connect2 call.
            setStatus(BluetoothStatus.Connecting);

            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            // Sockets are insecure (secure is false); the connector tries the serial-port UUID
            // first and the vendor UUID second.
            BluetoothSocketConnector connector =
                    new BluetoothSocketConnector(device, false, adapter, Arrays.asList(SERIAL_PORT_UUID, VENDOR_UUID));

            BluetoothSocketConnector.SocketWrapper socket = connector.connect2();
            connectionThread = new ConnectionThread(socket);
            // isInitialized is false when a stream failed to open; the socket is then closed
            // through cancel and status returns to None before returning false.
            if (connectionThread.isInitialized()) {
                connectionThread.start();
                setStatus(BluetoothStatus.Connected);
                return true;
            }

            connectionThread.cancel();
            connectionThread = null;
            setStatus(BluetoothStatus.None);

        } catch (IOException error) {
            // connect2 throws once every UUID fails; resetting to None keeps the guard at the top
            // from short-circuiting a later connect.
            setStatus(BluetoothStatus.None);
        }

        return false;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public BluetoothStatus getStatus() {
        return status;
    }

    /**
     * Writes data to bluetooth.
     *
     * @param data - data to be written to the bluetooth device
     */
    public boolean write(byte[] data) throws InterruptedException {
        // With no thread, the InterruptedException passes out of the method because only
        // IOException is caught; a failed stream write is swallowed and yields false.
        synchronized (this) {
            try {
                if (connectionThread != null) {
                    connectionThread.write(data);
                    return true;
                } else {
                    throw new InterruptedException();
                }
            } catch (IOException error) {
            }
        }
        return false;
    }

    /**
     * The listener runs on the calling thread, which may be the caller of connect or disconnect or
     * the ConnectionThread itself.
     */
    public void setStatus(BluetoothStatus status) {
        this.status = status;
        if (this.listener != null) {
            this.listener.onUpdatedStatus(this.macAddress, status);
        }
    }

    public void setListener(IBluetoothListener listener) {
        this.listener = listener;
    }

    /**
     * Set the given logger
     */
    public void setLogger(IDejaPayLogger logger) {
        this.logger = logger;
    }


    // Inner classes
    class ConnectionThread extends Thread {

        private final BluetoothSocketConnector.SocketWrapper socket;
        private final InputStream input;
        private final OutputStream output;
        private boolean stopped = false;

        public ConnectionThread(BluetoothSocketConnector.SocketWrapper socket) {
            this.socket = socket;

            InputStream tmpInputStream = null;
            OutputStream tmpOutputStream = null;

            // If openOutputStream fails after openInputStream succeeded, input stays set and
            // output stays null; isInitialized reports either gap.
            try {
                tmpInputStream = socket.openInputStream();
                tmpOutputStream = socket.openOutputStream();
            } catch (IOException error) {
                logger.e(error, "BT ConnectionThread: Input/Output sockets not available");
            }

            this.input = tmpInputStream;
            this.output = tmpOutputStream;
        }


        public void write(byte[] data) throws IOException {
            logger.d("BT ConnectionThread: Write data with size = %d", data.length);
            this.output.write(data);
        }

        public boolean isInitialized() {
            boolean result = this.input != null && this.output != null;
            logger.d("BT ConnectionThread: Is initialized: %s", result ? "YES" : "NO");
            return result;
        }

        public void cancel() {
            logger.d("BT ConnectionThread: Canceling connection");
            // The flag ends the loop at its next check; closing the socket also makes a pending
            // stream call throw, which the identity check in run keeps from disconnecting a newer
            // connection.
            this.stopped = true;
            try {
                this.socket.close();
            } catch (IOException error) {
                logger.e(error, "BT ConnectionThread: failed cancel");
            }
        }

        public void run() {
            // Bytes read in back-to-back 500 ms polls collect in baos, and the first poll that
            // reads nothing flushes them. For example, with 1500 bytes arriving at once and each
            // read filling the buffer, the polls read 1024, then 476, then 0, and the listener
            // gets all 1500 bytes about 1.5 s later.
            byte[] buffer = new byte[1024];
            int bytes = 0;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            while (!this.stopped) {
                try {

                    bytes = 0;
                    if (input.available() > 0) {
                        logger.d("BT ConnectionThread: Available bytes %d in sockets", input.available());

                        bytes = this.input.read(buffer);
                        baos.write(buffer, 0, bytes);
                    }

                    if (bytes == 0 && baos.size() > 0) {
                        logger.d("BT ConnectionThread: %d received bytes from socket", baos.size());

                        if (listener != null) {
                            listener.onReadData(macAddress, baos.toByteArray());
                        }

                        // A fresh stream keeps the next message from carrying bytes over from this
                        // one.
                        baos = new ByteArrayOutputStream();
                    }

                    Thread.sleep(500);
                } catch (Exception error) {
                    logger.e(error, "BT ConnectionThread: Failed read data from socket");
                    synchronized (BluetoothConnection.this) {
                        if (connectionThread == this) {
                            disconnect();
                        }
                    }
                    return;
                }
            }

            // Reached only after cancel sets stopped.
            logger.d("BT ConnectionThread: Stopped Bluetooth connection thread.");
        }
    }
}
