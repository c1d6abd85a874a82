package o;

/**
 * A part of a byte buffer: the bytes of a BODY section as the server sent them.
 */
public final class BodySlice {
    public final byte[] bytes;
    public final int start;
    public final int count;

    public BodySlice(byte[] bytes, int start, int count) {
        this.bytes = bytes;
        this.start = start;
        this.count = count;
    }
}
