package o;

/**
 * Mutable view of data from offset for length bytes; constructors do not check bounds.
 */
public final class ByteArraySlice {
    public byte[] data;
    public int offset;
    public int length;

    public ByteArraySlice(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public ByteArraySlice(int length) {
        this(new byte[length], 0, length);
    }
}
