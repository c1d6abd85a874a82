package o;

/** An immutable byte sequence that the field writer (o.InternalRemoteService$Companion) writes. */
public abstract class TetheringPort {
    public static final TetheringPort EMPTY = new Bytes(new byte[0]);

    /** A copy of length bytes of data from offset on. */
    public static TetheringPort copyOf(byte[] data, int offset, int length) {
        return new Bytes(java.util.Arrays.copyOfRange(data, offset, offset + length));
    }

    private static final class Bytes extends TetheringPort {
        private final byte[] bytes;

        Bytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
