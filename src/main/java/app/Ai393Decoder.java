/*
 * Decodes a bit stream into a GS1-style element string for AI 393x. It checks the stream length,
 * writes the prefix, then writes the AI with its last digit read from the bits, then a zero-padded
 * number field. The parser decodes the remaining bits from bit 60.
 */
package app;

import o.BitBuffer;
import o.GtinEncoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Ai393Decoder extends GtinEncoder {

    public Ai393Decoder(BitBuffer information) {
        super(information);
    }

    @Override
    public final java.lang.String parse() throws FormatException, NotFoundException {
        // Streams shorter than 48 bits are rejected with NotFoundException before any field is
        // read.
        if (parser().bits.getSize() < 48) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder buffer = new StringBuilder();
        appendPrefix(buffer, 8);

        // Two bits at offset 48 give the fourth AI digit, 0 to 3; a value of 2 yields "(3932)".
        int lastAIdigit =
                parser().extractNumber(48, 2);
        buffer.append("(393");
        buffer.append(lastAIdigit);
        buffer.append(')');

        // Ten bits at offset 50 hold 0 to 1023; values under 100 get leading zeros so 7 prints as
        // "007" and 45 as "045", while 1000 or more prints four digits.
        int firstThreeDigits = parser().extractNumber(50, 10);
        if (firstThreeDigits / 100 == 0) {
            buffer.append('0');
        }
        if (firstThreeDigits / 10 == 0) {
            buffer.append('0');
        }
        buffer.append(firstThreeDigits);

        // Decoding resumes at bit 60, just after the 2-bit and 10-bit fields.
        return parser().decodeRemaining(buffer, 60);
    }

}
