/*
 * Wraps an output stream so that a write blocking too long is cut off. Each non-empty array write
 * schedules closeTask on the executor after timeoutMillis, writes to the wrapped stream, and
 * cancels the pending close when the write returns or throws. The stuck write fails because the
 * wrapped stream is closed from the executor's thread. Single-byte writes go through the same
 * path, and the instance lock lets only one write run at a time.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class TimeoutOutputStream extends OutputStream {
    private final Callable<Object> closeTask;
    private final ScheduledExecutorService executor;
    private byte[] buffer;
    final OutputStream out;
    private final int timeoutMillis;

    public TimeoutOutputStream(OutputStream outputStream, ScheduledExecutorService executor, int timeoutMillis) {
        this.out = outputStream;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        // Closes the stream when a write does not finish within timeoutMillis
        this.closeTask = new Callable<Object>() {
            @Override
            public final Object call() throws IOException {
                TimeoutOutputStream.this.out.close();
                return null;
            }
        };
    }

    @Override
    public final void close() throws IOException {
        this.out.close();
    }

    @Override
    public final void write(int b) throws IOException {
        synchronized (this) {
            // The one-byte buffer is made on first use and then reused. The lock stops a
            // concurrent write from changing it mid-call.
            if (this.buffer == null) {
                this.buffer = new byte[1];
            }
            byte[] single = this.buffer;
            single[0] = (byte) b;
            // OutputStream.write(byte[]) forwards to the three-argument write below, so single
            // bytes get the same timeout. The lock is re-entrant, so the nested call does not
            // block.
            write(single);
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        synchronized (this) {
            ScheduledFuture scheduledFuture = null;
            // The last test catches int overflow: offset 1 with length Integer.MAX_VALUE gives a
            // negative sum.
            if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
                throw new IndexOutOfBoundsException();
            } else if (length != 0) {
                try {
                    try {
                        int timeout = this.timeoutMillis;
                        // A timeout of 0 or less schedules no close, so the write may block for as
                        // long as the wrapped stream does.
                        if (timeout > 0) {
                            scheduledFuture = this.executor.schedule(this.closeTask, (long) timeout, TimeUnit.MILLISECONDS);
                        }
                    } catch (RejectedExecutionException unused) {
                    }
                    this.out.write(bytes, offset, length);
                } finally {
                    if (scheduledFuture != null) {
                        // Cancelled after the write so a finished write does not have its stream
                        // closed later. If the close has already run, cancelling changes nothing.
                        scheduledFuture.cancel(true);
                    }
                }
            }
        }
    }
}
