/*
 * Wraps a stream so that after mark(n), read, skip and available expose at most n more bytes,
 * which keeps reset inside the marked range. markLimit holds the bytes left; Integer.MIN_VALUE
 * means no mark is active and no limit applies. reset puts it back to that value.
 */
package core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MarkLimitedInputStream extends FilterInputStream {
    private int markLimit;

    @Override
    public final synchronized void mark(int n) {
        super.mark(n);
        markLimit = n;
    }

    @Override
    public final int read() throws IOException {
        // Once the remaining budget reaches zero, the stream reports end of data even if the
        // wrapped stream has more.
        if (limitRead(1L) == -1L) {
            return -1;
        }
        int result = super.read();
        int limit = markLimit;
        if (limit != Integer.MIN_VALUE) {
            markLimit = (int) (limit - 1L);
        }
        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Example: after mark(10), read(b, 0, 16) asks for only 10 bytes. If all 10 arrive,
        // markLimit drops to 0 and the next read returns -1.
        int allowed = (int) limitRead((long) len);
        if (allowed == -1) {
            return -1;
        }
        int count = super.read(b, off, allowed);
        int limit = markLimit;
        if (limit != Integer.MIN_VALUE && count != -1) {
            markLimit = (int) (limit - (long) count);
        }
        return count;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long n) throws IOException {
        long allowed = limitRead(n);
        // An exhausted budget makes skip report zero bytes rather than end of stream.
        if (allowed == -1L) {
            return 0L;
        }
        long skipped = super.skip(allowed);
        int limit = markLimit;
        if (limit != Integer.MIN_VALUE && skipped != -1L) {
            markLimit = (int) (limit - skipped);
        }
        return skipped;
    }

    @Override
    public final int available() throws IOException {
        int limit = markLimit;
        return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
    }

    // caps a request at the bytes left before the mark limit, -1 once it is used up
    private long limitRead(long n) {
        int limit = markLimit;
        if (limit == 0) {
            return -1L;
        }
        if (limit != Integer.MIN_VALUE) {
            long maxRemaining = limit;
            if (n > maxRemaining) {
                return maxRemaining;
            }
        }
        return n;
    }

    public MarkLimitedInputStream(InputStream in) {
        super(in);
        markLimit = Integer.MIN_VALUE;
    }
}
