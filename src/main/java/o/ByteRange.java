/*
 * Formats a start and end offset as an HTTP Range header value; for example, start 0 and end 99
 * give bytes=0-99.
 */
package o;

public final class ByteRange {
    private long end;
    private long start;

    public ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final java.lang.String toString() {
        return java.lang.String.format("bytes=%d-%d", Long.valueOf(this.start), Long.valueOf(this.end));
    }
}
