/*
 * Encodes an EAN-13 barcode as 95 boolean modules. It takes 12 digits and appends the computed
 * check digit, or it takes 13 digits whose check digit must verify. It then writes a guard, six
 * left digits, a middle pattern, six right digits and a closing guard. The first digit is never
 * drawn; it only selects which left digits use the alternate pattern set.
 */
package o;

import java.util.Collection;
import java.util.Collections;

public final class Ean13Writer extends LinearBarcodeWriter {
    @Override
    protected final Collection<CodeFormat> getSupportedFormats() {
        return Collections.singleton(CodeFormat.EAN_13);
    }

    @Override
    public final boolean[] encode(java.lang.String contents) {
        int length = contents.length();
        // Any other length fails at once; for example, 11 characters gives "should be 12 or 13
        // digits long, but got 11".
        if (length != 12) {
            if (length != 13) {
                StringBuilder sb = new StringBuilder("Requested contents should be 12 or 13 digits long, but got ");
                sb.append(java.lang.String.valueOf(length));
                throw new IllegalArgumentException(sb.toString());
            }
            try {
                if (!EanPatterns.checkChecksum(contents)) {
                    throw new IllegalArgumentException("Contents do not pass checksum");
                }
            } catch (ChecksumFailure e) {
                throw new IllegalArgumentException("Illegal contents");
            }
        } else {
            // Twelve digits given: append the computed check digit.
            try {
                contents = contents + EanPatterns.computeChecksum((CharSequence) contents);
            } catch (ChecksumFailure e) {
                throw new IllegalArgumentException(e);
            }
        }
        // Non-digit characters are rejected here, before any digit is converted for pattern
        // lookup.
        checkNumeric(contents);
        int firstDigit = Character.digit(contents.charAt(0), 10);
        // The encoding for the first digit is read as a six-bit mask: bit 5 governs position 1 and
        // bit 0 governs position 6.
        int parities = Ean13Parity.ENCODINGS[firstDigit];
        // The 95 modules are 3 for the guard, 42 for the left digits, 5 for the middle, 42 for the
        // right digits and 3 for the closing guard.
        boolean[] result = new boolean[95];
        int pos = appendPattern(result, 0, EanPatterns.GUARD_PATTERN, true);
        for (int i = 1; i <= 6; i++) {
            int digit = Character.digit(contents.charAt(i), 10);
            // A set bit moves the digit into LEFT_PATTERNS entries 10 to 19; for example, digit 4
            // becomes index 14.
            if (((parities >> (6 - i)) & 1) == 1) {
                digit += 10;
            }
            pos += appendPattern(result, pos, EanPatterns.LEFT_PATTERNS[digit], false);
        }
        // The right half begins after the width of the middle pattern, which is added to the end
        // of the left half.
        int rightPos = pos + appendPattern(result, pos, EanPatterns.MIDDLE_PATTERN, false);
        for (int i = 7; i <= 12; i++) {
            rightPos += appendPattern(result, rightPos, EanPatterns.RIGHT_PATTERNS[Character.digit(contents.charAt(i), 10)], true);
        }
        appendPattern(result, rightPos, EanPatterns.GUARD_PATTERN, true);
        return result;
    }
}
