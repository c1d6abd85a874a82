/*
 * Wraps an output stream for Base64 encoding and computes the padded encoded length.
 */
package o;

import java.io.OutputStream;

public final class Base64OutputStream extends EncoderOutputStream {
    public Base64OutputStream(final OutputStream out) {
        super(out);
    }

    public static int encodedSize(final byte[] data) {
        // For example, 5 bytes give (5+2)/3 = 2 groups, and shifting left by 2 gives 8 characters.
        return ((data.length + 2) / 3) << 2;
    }
}
