package app;

import java.util.Arrays;

/** Byte array helpers. */
final class ByteUtil {
    private ByteUtil() {
    }

    /** The bytes from (inclusive) to (exclusive). */
    static byte[] slice(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }
}
