/*
 * Manages one serial-style Bluetooth link as a service that first connects to a device and then
 * exchanges bytes with it. connect() starts a ConnectThread that opens an RFCOMM socket; on
 * success the thread hands the socket to connected(), which starts a ConnectedThread and reports
 * the device name. The ConnectedThread loops on reads, sends the bytes received to the shared
 * handler, and writes outgoing data in timed chunks. Both connect() and connected() lock the
 * service instance, and ConnectThread takes the same lock, so only one thread of each kind is held
 * at a time.
 */
package app;
import o.LogUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class BluetoothConnectionService extends ConnectionService {
    /**
     * Service record UUID used to create both the secure and the insecure socket.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9B34fb");
    /**
     * Used only to stop device discovery before a connection attempt.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // Known device address prefixes
    public static final java.lang.String[] ADDRESS_PREFIXES = {"00:19:01", "00:06:6E", "74:F0:7D"};

    public BluetoothConnectionService(Handler handler) {
        super(handler);
    }

    /**
     * Closes any pending attempt and any live link before starting a new attempt, then sets state
     * 1; a second call therefore abandons the first attempt by closing its socket.
     */
    public final void connect(BluetoothDevice device, boolean secure) {
        synchronized (this) {
            if (this.connectThread != null) {
                this.connectThread.cancel();
                this.connectThread = null;
            }
            if (this.connectedThread != null) {
                this.connectedThread.cancel();
                this.connectedThread = null;
            }
            this.connectThread = new ConnectThread(device, secure);
            this.connectThread.start();
            setState(1);
        }
    }

    /**
     * Runs on the ConnectThread once its socket has connected; the ConnectThread clears its own
     * field first, so the new socket is not closed here.
     */
    final void connected(BluetoothSocket socket, BluetoothDevice device, java.lang.String socketType) {
        synchronized (this) {
            if (this.connectThread != null) {
                this.connectThread.cancel();
                this.connectThread = null;
            }
            if (this.connectedThread != null) {
                this.connectedThread.cancel();
                this.connectedThread = null;
            }
            this.connectedThread = new ConnectedThread(socket, socketType);
            this.connectedThread.start();
            // Message 4 carries the device name under the "device_name" key; state 2 is set only
            // after it is sent.
            Message msg = this.handler.obtainMessage(4);
            Bundle bundle = new Bundle();
            bundle.putString("device_name", device.getName());
            msg.setData(bundle);
            this.handler.sendMessage(msg);
            setState(2);
        }
    }

    /**
     * Opens the socket in its constructor and connects it on its own thread, so a blocking
     * connect() never runs on the caller's thread.
     */
    final class ConnectThread extends ConnectionService.BaseThread {
        private BluetoothConnectionService outer;
        private final BluetoothDevice device;
        private java.lang.String socketType;
        private final BluetoothSocket socket;

        ConnectThread(BluetoothDevice device, boolean secure) {
            super();
            this.outer = BluetoothConnectionService.this;
            this.device = device;
            // The label follows only the secure flag, so it reads "Insecure" even when the model
            // check below forces a secure socket.
            this.socketType = secure ? "Secure" : "Insecure";
            BluetoothSocket tmp = null;
            try {
                // Some device models only connect over a secure socket
                if (secure || Build.MODEL.indexOf("ME173X") >= 0 || Build.MODEL.indexOf("Lenovo") >= 0) {
                    tmp = device.createRfcommSocketToServiceRecord(BluetoothConnectionService.SPP_UUID);
                    if (BluetoothConnectionService.DEBUG) {
                    }
                } else {
                    tmp = device.createInsecureRfcommSocketToServiceRecord(BluetoothConnectionService.SPP_UUID);
                    if (BluetoothConnectionService.DEBUG) {
                    }
                }
            } catch (IOException e) {
                LogUtil.log("BluetoothService", "Socket Type: " + this.socketType + " create() failed", e);
            }
            // Stays null if socket creation threw; run() and cancel() both check for that.
            this.socket = tmp;
        }

        @Override // app.ConnectionService.BaseThread, java.lang.Runnable
        public final void run() {
            if (BluetoothConnectionService.DEBUG) {
            }
            setName("ConnectThread" + this.socketType);
            // Discovery is cancelled before connect() because an ongoing scan slows or breaks the
            // connection attempt.
            this.outer.adapter.cancelDiscovery();
            if (this.socket == null) {
                this.outer.connectionFailed();
                return;
            }
            try {
                this.socket.connect();
                // Clearing the field under the service lock before connected() matters:
                // connected() cancels any stored ConnectThread, and that cancel would close this
                // very socket.
                synchronized (this.outer) {
                    this.outer.connectThread = null;
                }
                this.outer.connected(this.socket, this.device, this.socketType);
            } catch (IOException e) {
                // A failed connect closes the socket before reporting failure; a close error is
                // only logged.
                try {
                    this.socket.close();
                } catch (IOException e2) {
                    LogUtil.log("BluetoothService", "unable to close() " + this.socketType + " socket during connection failure", e2);
                }
                this.outer.connectionFailed();
            }
        }

        @Override // app.ConnectionService.BaseThread
        final void cancel() {
            // Nothing to close when socket creation failed.
            if (this.socket == null) {
                return;
            }
            try {
                this.socket.close();
            } catch (IOException e) {
                LogUtil.log("BluetoothService", "close() of connect " + this.socketType + "socket failed", e);
            }
        }
    }

    /**
     * Owns the connected socket and its streams; reads run on this thread while write() runs on
     * the caller's thread.
     */
    final class ConnectedThread extends ConnectionService.BaseConnected {
        private final int chunkDelay;
        private final int chunkSize;
        private BluetoothConnectionService outer;
        private final InputStream inputStream;
        private final OutputStream outputStream;
        private final BluetoothSocket socket;

        ConnectedThread(BluetoothSocket socket, java.lang.String socketType) {
            super();
            this.outer = BluetoothConnectionService.this;
            if (BluetoothConnectionService.DEBUG) {
            }
            // One model string gets smaller chunks (200 bytes, 40 ms pause); all others use 500
            // bytes and 50 ms.
            if (Build.MODEL.equals("K012")) {
                this.chunkSize = 200;
                this.chunkDelay = 40;
            } else {
                this.chunkSize = 500;
                this.chunkDelay = 50;
            }
            InputStream tmpIn = null;
            this.socket = socket;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                LogUtil.log("BluetoothService", "temp sockets not created", e);
            }
            // Either stream stays null if getting the streams threw.
            this.inputStream = tmpIn;
            this.outputStream = tmpOut;
        }

        @Override // app.ConnectionService.BaseConnected, java.lang.Runnable
        public final void run() {
            if (BluetoothConnectionService.DEBUG) {
            }
            // Each read fills at most 1024 bytes, so a larger incoming burst arrives as several
            // messages.
            byte[] buffer = new byte[1024];
            while (true) {
                try {
                    int bytes = this.inputStream.read(buffer);
                    // A negative count means end of stream, treated like an I/O error: the loss is
                    // reported and the thread ends.
                    if (bytes < 0) {
                        this.outer.connectionLost();
                        return;
                    } else {
                        if (BluetoothConnectionService.DEBUG) {
                        }
                        // Message 2 carries the byte count as arg1 and only the first bytes of the
                        // buffer, since the rest may hold data from earlier reads.
                        this.outer.handler.obtainMessage(2, bytes, -1, ByteUtil.slice(buffer, 0, bytes)).sendToTarget();
                    }
                } catch (IOException e) {
                    if (BluetoothConnectionService.DEBUG) {
                    }
                    this.outer.connectionLost();
                    return;
                }
            }
        }

        // Large payloads are written in chunks with a pause after each one
        @Override // app.ConnectionService.BaseConnected
        final void write(byte[] buffer) {
            try {
                // Only buffers longer than chunkSize are split; a buffer of exactly 500 bytes goes
                // out in one write with a 10 ms pause.
                if (buffer.length > this.chunkSize) {
                    for (int i = 0; i < buffer.length; i += this.chunkSize) {
                        int subLen = this.chunkSize;
                        // The last chunk is cut to what remains: for 1200 bytes and chunkSize 500,
                        // writes are 500, 500 and then 200 bytes, each followed by a 50 ms sleep.
                        if (i + subLen > buffer.length) {
                            subLen = buffer.length - i;
                        }
                        this.outputStream.write(buffer, i, subLen);
                        try {
                            Thread.sleep(this.chunkDelay);
                        } catch (InterruptedException e) {
                        }
                    }
                } else {
                    this.outputStream.write(buffer);
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e2) {
                    }
                }
                // Message 3 echoes the whole buffer, sent only after every chunk was written; an
                // IOException skips it and is just logged.
                this.outer.handler.obtainMessage(3, -1, -1, buffer).sendToTarget();
            } catch (IOException e3) {
                LogUtil.log("BluetoothService", "Exception during write", e3);
            }
        }

        @Override // app.ConnectionService.BaseConnected
        final void cancel() {
            try {
                // Closing the socket makes a blocked read in run() throw, which ends that loop via
                // connectionLost().
                this.socket.close();
            } catch (IOException e) {
                LogUtil.log("BluetoothService", "close() of connect socket failed", e);
            }
        }
    }
}
