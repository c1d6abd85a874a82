/*
 * Lets through at most limit bytes of the wrapped stream, counting them down in left; once left
 * reaches zero every read reports end of stream, and the bytes after it stay unread in the wrapped
 * stream.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that ends after a given number of bytes of the stream it wraps. */
final class BoundedInputStream extends FilterInputStream {
    private long left;

    BoundedInputStream(InputStream in, long limit) {
        super(in);
        this.left = limit;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(in.available(), left);
    }

    @Override
    public int read() throws IOException {
        if (left == 0) {
            return -1;
        }
        int result = in.read();
        if (result != -1) {
            left--;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (left == 0) {
            return -1;
        }
        // The request is capped at what is left: with limit 10 and an 8192-byte buffer, at most 10
        // bytes are read.
        int result = in.read(b, off, (int) Math.min(len, left));
        if (result != -1) {
            left -= result;
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = in.skip(Math.min(n, left));
        left -= skipped;
        return skipped;
    }

    @Override
    public boolean markSupported() {
        // Mark and reset are refused, because a reset would not give back the count already taken
        // from left.
        return false;
    }
}
