package o;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

/**
 * Stand-in for the USB link to a receipt printer and the printer behind it (no device here). What
 * is written reaches the printer ({@link #received}); to a status request (ENQ) the printer answers
 * with its status byte: 0x12 with paper, 0x1E without (setPaper). The last connected link is
 * {@link #current}.
 */
public final class UsbCardChannel implements Channels.CardChannel {
    public static UsbCardChannel current;

    public final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final ArrayDeque<byte[]> replies = new ArrayDeque<>();
    private boolean connected;
    private boolean paper = true;

    public UsbCardChannel(Context context) {
    }

    public synchronized void setPaper(boolean loaded) {
        paper = loaded;
    }

    @Override
    public synchronized boolean connect(UsbDevice device) {
        connected = device != null;
        if (connected) {
            current = this;
        }
        return connected;
    }

    @Override
    public synchronized void disconnect() {
        connected = false;
    }

    @Override
    public int write(byte[] data) {
        return write(data, data.length);
    }

    @Override
    public synchronized int write(byte[] data, int length) {
        if (!connected) {
            return -1;
        }
        received.write(data, 0, length);
        if (length == 1 && data[0] == 0x05) {
            replies.add(new byte[] {(byte) (paper ? 0x12 : 0x1E)});
        }
        return length;
    }

    @Override
    public synchronized byte[] read(int timeoutMillis) {
        byte[] reply = replies.poll();
        return reply == null ? new byte[0] : reply;
    }
}
