/*
 * Concatenates the arrays in two passes: it sums the lengths, then copies each part at its running
 * offset.
 */
package o;

/** Joins byte arrays into one. */
public final class ByteArrays {
    public static final ByteArrays instance = new ByteArrays();

    private ByteArrays() {
    }

    public byte[] concat(byte[][] parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int at = 0;
        // With parts {1,2}, {} and {3}, out has length 3, and the empty part copies nothing.
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }
}
