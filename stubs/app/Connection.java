package app;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

/**
 * Stand-in for the ESC/POS printer port that app.PrinterDriver writes to (the vendor SDK's connection,
 * not to be had). It is the printer too: it keeps every byte it is sent, and answers the real-time
 * status request DLE EOT n (0x10 0x04 n) with one status byte built from its state (cover, paper).
 */
public class Connection {
    public static Connection instance;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final ArrayDeque<Byte> replies = new ArrayDeque<>();
    private boolean coverOpen;
    private boolean paperOut;
    private int statusQueries;

    /** Sends data to the printer; flush is the SDK's "write now" flag, every write here lands at once. */
    public synchronized void send(byte[] data, boolean flush) {
        printed.write(data, 0, data.length);
        for (int i = 0; i + 2 < data.length; i++) {
            if (data[i] == 0x10 && data[i + 1] == 0x04) {
                statusQueries++;
                replies.add(status(data[i + 2]));
            }
        }
        notifyAll();
    }

    /** DLE EOT n: 2 printer (cover bit 0x04), 4 paper sensors (near end 0x0C, end 0x60), else 0. */
    private byte status(int n) {
        int value = 0x12;
        if (n == 2 && coverOpen) {
            value |= 0x04;
        } else if (n == 4 && paperOut) {
            value |= 0x60 | 0x0C;
        }
        return (byte) value;
    }

    /** Takes the replies waiting, up to buf's length, after waiting at most timeoutMs for the first: their count, or -1. */
    public synchronized int read(byte[] buf, int timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (replies.isEmpty()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return -1;
                }
                wait(left);
            }
        } catch (InterruptedException e) {
            return -1;
        }
        int n = 0;
        while (n < buf.length && !replies.isEmpty()) {
            buf[n++] = replies.poll();
        }
        return n;
    }

    public synchronized boolean hasReply() {
        return !replies.isEmpty();
    }

    public synchronized byte[] printed() {
        return printed.toByteArray();
    }

    public synchronized int statusQueries() {
        return statusQueries;
    }

    public synchronized void setCoverOpen(boolean open) {
        coverOpen = open;
    }

    public synchronized void setPaperOut(boolean out) {
        paperOut = out;
    }
}
