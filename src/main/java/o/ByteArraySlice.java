/*
 * Mutable view of a byte array range; the length-only constructor allocates a fresh array covering
 * it entirely.
 */
package o;

public final class ByteArraySlice {
    public byte[] bytes;
    public int offset;
    public int length;

    public ByteArraySlice(byte[] data, int offset, int length) {
        this.bytes = data;
        this.offset = offset;
        this.length = length;
    }

    public ByteArraySlice(int length) {
        this(new byte[length], 0, length);
    }
}
