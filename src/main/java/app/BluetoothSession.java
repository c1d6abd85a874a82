package app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** One session of app.UpdateChecker.Connection with a Bluetooth text printer: its link, the sender that writes the
 * packets in order on the given looper, the count of packets sent and the printer's code page (-1: none chosen). */
public final class BluetoothSession {
    public final int id;
    public final BluetoothChannel channel;
    public final Sender sender;
    public int counter;
    public int charsetId = -1;

    public BluetoothSession(int id, Context context, Handler handler, Looper looper) {
        this.id = id;
        this.channel = new BluetoothChannel(handler);
        this.sender = new Sender(looper);
    }

    /** Writes one packet: at once when now is set, else after the packets queued before it. */
    public void writeData(final byte[] data, boolean now) {
        counter++;
        if (now) {
            write(data);
        } else {
            sender.post(() -> write(data));
        }
    }

    private void write(byte[] data) {
        ConnectionService service = channel.service;
        if (service != null) {
            service.write(data);
        }
    }

    /** Writes the queued packets in order on its looper's thread. */
    public static final class Sender extends Handler {
        Sender(Looper looper) {
            super(looper);
        }

        /** Drops the packets not written yet. */
        public void stop() {
            removeCallbacksAndMessages(null);
        }
    }
}
