/*
 * Writes bytes through QPEncoderStream in the Q style used for mail header words. A space becomes
 * an underscore. Control bytes, bytes from 127 up and characters in the chosen special set go out
 * encoded. All other printable bytes pass through unchanged. encodedLength predicts the output
 * size with the same rules.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

import com.sun.mail.util.QPEncoderStream;

public final class PublicSuffixDatabase extends QPEncoderStream {
    private static java.lang.String BASIC_SPECIAL_CHARS = "=_?";
    private static java.lang.String EXTENDED_SPECIAL_CHARS = "=_?\"#$%&'(),.:;<>@[\\]^`{|}~";
    private java.lang.String specialChars;

    public PublicSuffixDatabase(OutputStream outputStream, boolean extended) {
        super(outputStream);
        // The extended set adds most ASCII punctuation to the basic "=_?" set.
        this.specialChars = extended ? EXTENDED_SPECIAL_CHARS : BASIC_SPECIAL_CHARS;
    }

    @Override
    public final void write(int value) throws IOException {
        // Masking maps any int to 0..255, so write(-1) is treated as byte 255 and encoded.
        int octet = value & 255;
        // Space goes out as 95 ('_'), unencoded, which is why "_" itself is always in the special
        // set.
        if (octet == 32) {
            output(95, false);
        } else if (octet < 32 || octet >= 127 || this.specialChars.indexOf(octet) >= 0) {
            output(octet, true);
        } else {
            output(octet, false);
        }
    }

    // Printable bytes that are not special count once, every other byte takes three characters.
    public static int encodedLength(byte[] bytes, boolean extended) {
        java.lang.String specials = extended ? EXTENDED_SPECIAL_CHARS : BASIC_SPECIAL_CHARS;
        int length = 0;
        for (int i = 0; i < bytes.length; i++) {
            int octet = bytes[i] & 255;
            // Space (32) lands here and counts as one character, matching the single underscore
            // that write emits.
            if (octet >= 32 && octet < 127 && specials.indexOf(octet) < 0) {
                length++;
            } else {
                length += 3;
            }
        }
        return length;
    }
}
