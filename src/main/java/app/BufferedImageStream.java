package app;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered image stream that can be read again from its mark: the header parsers read it, then
 * the decoder reads it from the start.
 */
final class BufferedImageStream extends BufferedInputStream {
    static final int MARK_LIMIT = 5 * 1024 * 1024;
    final byte[] buffer;
    int markLimit;

    BufferedImageStream(InputStream in) {
        super(in, 64 * 1024);
        this.buffer = this.buf;
        this.markLimit = MARK_LIMIT;
        mark(MARK_LIMIT);
    }
}
