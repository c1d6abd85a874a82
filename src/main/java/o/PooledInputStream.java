/*
 * Wraps another InputStream and forwards each call to it, reusing wrapper objects taken from a
 * shared queue. obtain takes a wrapper from the queue under the queue's lock, or creates one when
 * the queue is empty, and points it at the given stream. The read and skip methods store any
 * IOException in the exception field before rethrowing it, so a caller can check afterwards
 * whether the wrapped stream failed.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    public static final Queue<PooledInputStream> POOL = Queues.newQueue(0);
    /**
     * Set by read and skip on failure; obtain leaves it unchanged.
     */
    public IOException exception;

    public InputStream in;

    public static PooledInputStream obtain(InputStream inputStream) {
        PooledInputStream poll;
        Queue<PooledInputStream> queue = POOL;
        synchronized (queue) {
            // poll returns null when the queue is empty, which the next check handles.
            poll = queue.poll();
        }
        if (poll == null) {
            poll = new PooledInputStream();
        }
        poll.in = inputStream;
        return poll;
    }

    PooledInputStream() {
    }

    @Override
    public final int available() throws IOException {
        return this.in.available();
    }

    @Override
    public final void close() throws IOException {
        this.in.close();
    }

    @Override
    public final long skip(long j) throws IOException {
        try {
            return this.in.skip(j);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final boolean markSupported() {
        return this.in.markSupported();
    }

    @Override
    public final void mark(int i) {
        this.in.mark(i);
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.in.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.in.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.in.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final void reset() throws IOException {
        // Locks on this wrapper only around reset; the other calls forward without locking.
        synchronized (this) {
            this.in.reset();
        }
    }
}
