package o;

/**
 * Stand-in for the printer SDK's value codec: eight value bytes as a number (big-endian, low 32
 * bits), a key from their first four, and the nine-byte answer of the key exchange (a length
 * byte, the serial number, the key).
 */
public final class DataCodec {
    private DataCodec() {
    }

    public static int decodeValue(byte[] data) {
        int value = 0;
        for (int i = Math.max(0, data.length - 4); i < data.length; i++) {
            value = (value << 8) | (data[i] & 0xff);
        }
        return value;
    }

    /** The key of eight value bytes: their first four, big-endian. */
    public static int encodeValue(byte[] data) {
        int value = 0;
        for (int i = 0; i < Math.min(4, data.length); i++) {
            value = (value << 8) | (data[i] & 0xff);
        }
        return value;
    }

    public static byte[] encodeWithSerial(int serialNumber, int key) {
        byte[] out = new byte[9];
        out[0] = 8;
        for (int i = 0; i < 4; i++) {
            out[1 + i] = (byte) (serialNumber >>> (24 - 8 * i));
            out[5 + i] = (byte) (key >>> (24 - 8 * i));
        }
        return out;
    }
}
