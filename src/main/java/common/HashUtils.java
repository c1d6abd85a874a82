/*
 * Hex-encodes bytes and hashes text with SHA-1 into hex, through static methods only.
 */
package common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex and hash helpers of the trace ids. */
final class HashUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private HashUtils() {
    }

    static java.lang.String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first; the & 0xf drops the sign bits a negative byte keeps after >>, so
            // 0xff gives "ff" and 0x3c gives "3c".
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new java.lang.String(out);
    }

    /** The SHA-1 of the text's UTF-8 bytes, in hex. */
    static java.lang.String hashHex(java.lang.String text) {
        try {
            // SHA-1 yields 20 bytes, so the result is always 40 lowercase hex characters.
            return toHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so callers need not handle it.
            throw new IllegalStateException(e);
        }
    }
}
