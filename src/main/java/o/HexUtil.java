/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte with the
 * high nibble first. One encode formats every byte through String.format. The other returns null
 * for null input, stops after maxLength bytes and looks digits up in a table. decode accepts
 * either letter case and left-pads odd input, and padLeft zero-fills a string up to a width.
 */
package o;

public final class HexUtil {
    /**
     * Index n holds the digit for nibble n, so the order must stay 0-9 then A-F.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static java.lang.String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 240 before the unsigned shift keeps sign bits out: byte 0xFF gives 240
            // >>> 4 = 15, not -1.
            byte high = (byte) ((bytes[i] & 240) >>> 4);
            byte low = (byte) (bytes[i] & 15);
            // 48 is '0'; 55 maps nibbles 10..15 to 'A'..'F'
            sb.append(java.lang.String.format("%c", Byte.valueOf((byte) (high + (high < 10 ? 48 : 55)))));
            sb.append(java.lang.String.format("%c", Byte.valueOf((byte) (low + (low < 10 ? 48 : 55)))));
        }
        return sb.toString();
    }

    public static java.lang.String encode(byte[] bytes, int maxLength) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(maxLength << 1);
        // Only the first min(bytes.length, maxLength) bytes are encoded; a negative maxLength
        // already throws at the StringBuilder capacity above.
        int min = Math.min(bytes.length, maxLength);
        for (int index = 0; index < min; index++) {
            char[] digits = HEX_DIGITS;
            sb.append(digits[(bytes[index] & 240) >>> 4]);
            sb.append(digits[bytes[index] & 15]);
        }
        return sb.toString();
    }

    public static byte[] decode(java.lang.String hex) {
        byte high;
        int length = hex.length();
        if (length % 2 != 0) {
            // Odd input gains a leading zero, so "ABC" becomes "0ABC" and decodes to {0x0A, 0xBC}.
            hex = "0" + hex;
            length = hex.length();
        }
        // Empty input keeps length 0 and yields an empty array.
        if (length >= 2) {
            length /= 2;
        }
        byte[] result = new byte[length];
        byte[] bytes = hex.getBytes();
        for (int i = 0; i < hex.length() / 2; i++) {
            int index = i << 1;
            if (bytes[index] < 97 || bytes[index] > 122) {
                byte current = bytes[index];
                if (current < 65 || current > 90) {
                    high = (byte) (bytes[index] - 48);
                } else {
                    high = (byte) (bytes[index] - 65);
                    high = (byte) (high + 10);
                }
            } else {
                high = (byte) ((bytes[index] - 97) + 10);
            }
            // From here on, length holds the low nibble of the current byte
            int nextIndex = index + 1;
            if (bytes[nextIndex] < 97 || bytes[nextIndex] > 122) {
                byte next = bytes[nextIndex];
                if (next < 65 || next > 90) {
                    length = (byte) (bytes[nextIndex] - 48);
                } else {
                    length = (byte) (bytes[nextIndex] - 65);
                    length = (byte) (length + 10);
                }
            } else {
                length = (byte) ((bytes[nextIndex] - 97) + 10);
            }
            // For "BC": 11 << 4 = 176, plus 12 gives 188, stored as byte -68 (0xBC).
            result[i] = (byte) ((high << 4) + length);
        }
        return result;
    }

    public static java.lang.String padLeft(java.lang.String value, int width) {
        java.lang.String padding = "";
        // A value already at or past width comes back unchanged; padLeft("7F", 4) returns "007F".
        while (padding.length() + value.length() < width) {
            padding = padding + "0";
        }
        return padding + value;
    }
}
