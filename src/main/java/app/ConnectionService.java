package app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * The shape of a serial (SPP) connection service: one thread that connects and one that holds the
 * connection, a state (0 none, 1 connecting, 2 connected) and a handler told of each event: 1 a new
 * state (arg1), 2 bytes read, 3 bytes written, 4 the device connected, 5 a message under "toast".
 */
public abstract class ConnectionService {
    static final boolean DEBUG = false;

    /** The thread that opens the socket. */
    abstract static class BaseThread extends Thread {
        abstract void cancel();
    }

    /** The thread that holds the open socket. */
    abstract static class BaseConnected extends Thread {
        abstract void write(byte[] buffer);

        abstract void cancel();
    }

    final Handler handler;
    BaseThread connectThread;
    BaseConnected connectedThread;
    private int state;

    ConnectionService(Handler handler) {
        this.handler = handler;
    }

    public final synchronized int getState() {
        return state;
    }

    final synchronized void setState(int state) {
        this.state = state;
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    /** Writes to the connected device; nothing is written while not connected. */
    public final void write(byte[] buffer) {
        BaseConnected connected;
        synchronized (this) {
            if (state != 2) {
                return;
            }
            connected = connectedThread;
        }
        connected.write(buffer);
    }

    /** Ends both threads. */
    public final synchronized void stop() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        setState(0);
    }

    final void connectionFailed() {
        toast("Unable to connect device");
    }

    final void connectionLost() {
        toast("Device connection was lost");
    }

    private void toast(String text) {
        setState(0);
        Message msg = handler.obtainMessage(5);
        Bundle bundle = new Bundle();
        bundle.putString("toast", text);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
