package o;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The Bluetooth SPP link of the WIN90 driver (PrinterDriver). It starts connecting when made; its
 * state is 0 closed, 1 lost (the connect failed or the link broke), 2 connecting, 3 connected.
 * Once connected the driver checks the printer (checkStatus); what the printer sends back goes to
 * the listener (or the driver) as status bytes.
 */
final class PrinterLink {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** Hears the status bytes the printer sends. */
    interface StatusListener {
        void handleStatus(Byte[] data);
    }

    /** The open socket. */
    static final class SocketHolder {
        BluetoothSocket socket;
        OutputStream out;
    }

    /** Reads what the printer sends while running. */
    final class Worker extends Thread {
        volatile boolean running = true;
        private final InputStream in;

        Worker(InputStream in) {
            this.in = in;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[256];
            try {
                while (running) {
                    int n = in.read(buffer);
                    if (n < 0) {
                        break;
                    }
                    Byte[] data = new Byte[n];
                    for (int i = 0; i < n; i++) {
                        data[i] = buffer[i];
                    }
                    StatusListener target = listener != null ? listener : driver;
                    if (target != null) {
                        target.handleStatus(data);
                    }
                }
            } catch (IOException e) {
                PrinterLog.logError(true, "WIN90Printer", "read " + e.getMessage());
            }
            if (running) {
                setState(1);
            }
        }
    }

    private final BluetoothDevice device;
    private int state;
    PrinterDriver driver;
    StatusListener listener;
    Worker worker;
    SocketHolder holder;
    /** Where the driver's commands go. */
    final PrinterLink transport = this;

    PrinterLink(BluetoothDevice device) {
        this.device = device;
        setState(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                open();
            }
        }, "WIN90Connect").start();
    }

    private void open() {
        SocketHolder opened = new SocketHolder();
        try {
            opened.socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            opened.socket.connect();
            opened.out = opened.socket.getOutputStream();
            synchronized (this) {
                if (state == 0) {
                    opened.socket.close();
                    return;
                }
                holder = opened;
                worker = new Worker(opened.socket.getInputStream());
                worker.start();
                setState(3);
            }
        } catch (IOException | RuntimeException e) {
            PrinterLog.logError(true, "WIN90Printer", "connect " + e.getMessage());
            setState(1);
            return;
        }
        if (driver != null) {
            driver.checkStatus();
        }
    }

    synchronized int getState() {
        return state;
    }

    synchronized void setState(int state) {
        this.state = state;
    }

    /** Writes the bytes to the printer; false when the link is not connected or the write fails. */
    Boolean send(byte[] data) {
        SocketHolder current;
        synchronized (this) {
            current = state == 3 ? holder : null;
        }
        if (current == null) {
            return Boolean.FALSE;
        }
        try {
            synchronized (current) {
                current.out.write(data);
                current.out.flush();
            }
            return Boolean.TRUE;
        } catch (IOException e) {
            PrinterLog.logError(true, "WIN90Printer", "write " + e.getMessage());
            setState(1);
            return Boolean.FALSE;
        }
    }
}
