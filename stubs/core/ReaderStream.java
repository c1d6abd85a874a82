package core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Stand-in for the built-in magnetic stripe head's data stream (no device here). A card is swiped
 * with swipe(bytes): the head then reports a card (DefaultStatusReader) and the stream gives its
 * bytes. A read waits up to 50 ms for data and gives 0 bytes when none came.
 */
public final class ReaderStream {
    public static ReaderStream instance;

    private final ArrayDeque<Byte> pending = new ArrayDeque<>();
    private boolean cardWaiting;

    public final InputStream inputStream = new InputStream() {
        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            synchronized (ReaderStream.this) {
                if (pending.isEmpty()) {
                    try {
                        ReaderStream.this.wait(50);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                int n = 0;
                while (n < len && !pending.isEmpty()) {
                    b[off + n++] = pending.poll();
                }
                return n;
            }
        }
    };

    /** A card passes through the head: its bytes as the head sends them. */
    public synchronized void swipe(byte[] data) {
        for (byte b : data) {
            pending.add(b);
        }
        cardWaiting = true;
        notifyAll();
    }

    /** Whether a swiped card waits to be read; asking clears it. */
    synchronized boolean takeCard() {
        boolean waiting = cardWaiting;
        cardWaiting = false;
        return waiting;
    }
}
