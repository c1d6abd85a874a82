/*
 * Validating UTF-8 helpers that write decoded UTF-16 chars into a caller's array at a given index.
 * A caller classifies the lead byte with the is... tests and hands it, with its continuation
 * bytes, to the matching writer, which throws InvalidBufferException on malformed input.
 */
package o;

final class Utf8Chars {
    static void writeAscii(byte b, char[] output, int pos) {
        output[pos] = (char) b;
    }

    static void decode2(byte b1, byte b2, char[] output, int pos) throws InvalidBufferException {
        // Rejects leads below 0xC2, which are overlong or continuation bytes; for example, C3 A9
        // gives (3<<6)|0x29 = 233.
        if (b1 < -62 || isNotContinuation(b2)) {
            throw InvalidBufferException.invalidUtf8();
        }
        output[pos] = (char) (((b1 & 31) << 6) | (b2 & 63));
    }

    static void decode3(byte b1, byte b2, byte b3, char[] output, int pos) throws InvalidBufferException {
        // E0 followed by a byte below 0xA0 is overlong, and ED followed by a byte of 0xA0 or more
        // would encode a surrogate.
        if (isNotContinuation(b2) || ((b1 == (byte) -32 && b2 < (byte) -96) || ((b1 == (byte) -19 && b2 >= (byte) -96) || isNotContinuation(b3)))) {
            throw InvalidBufferException.invalidUtf8();
        }
        output[pos] = (char) (((b1 & 15) << 12) | ((b2 & 63) << 6) | (b3 & 63));
    }

    // Decodes a four-byte sequence into a surrogate pair.
    static void decode4(byte b1, byte b2, byte b3, byte b4, char[] output, int pos) throws InvalidBufferException {
        // The shifted sum is zero only when the lead and second byte give a code point from
        // U+10000 to U+10FFFF.
        if (!isNotContinuation(b2) && (((b2 + 112) + (b1 << 28)) >> 30) == 0 && !isNotContinuation(b3) && !isNotContinuation(b4)) {
            int codepoint = ((((b1 & 7) << 18) | ((b2 & 63) << 12)) | ((b3 & 63) << 6)) | (b4 & 63);
            // The caller must leave room for two chars; U+1F600 gives 125 + 55232 = 0xD83D, then
            // 0x200 + 56320 = 0xDE00.
            output[pos] = (char) ((codepoint >>> 10) + 55232);
            output[pos + 1] = (char) ((codepoint & 1023) + 56320);
            return;
        }
        throw InvalidBufferException.invalidUtf8();
    }

    /**
     * True for bytes below 0xE0, which after isAscii fails means a two-byte lead.
     */
    static boolean isMultiByteLead(byte b) {
        return b < -32;
    }

    static boolean isAscii(byte b) {
        return b >= (byte) 0;
    }

    /**
     * True for bytes below 0xF0, so once the earlier tests fail it picks a three-byte lead.
     */
    static boolean isFourByteLead(byte b) {
        return b < (byte) -16;
    }

    private static boolean isNotContinuation(byte b) {
        return b > -65;
    }
}
