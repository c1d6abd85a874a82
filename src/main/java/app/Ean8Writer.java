/*
 * Turns seven or eight digits into the 67-module bar pattern of an EAN-8 code. A seven-digit input
 * gets a computed check digit appended, and an eight-digit input must pass the checksum. The
 * digits are then laid out between guard and middle patterns.
 */
package app;

import o.ChecksumFailure;
import o.CodeFormat;
import o.EanPatterns;
import o.LinearBarcodeWriter;
import java.util.Collection;
import java.util.Collections;

public final class Ean8Writer extends LinearBarcodeWriter {
    @Override
    protected final Collection<CodeFormat> getSupportedFormats() {
        return Collections.singleton(CodeFormat.EAN_8);
    }

    @Override
    public final boolean[] encode(String str) {
        String str2;
        int length = str.length();
        if (length != 7) {
            if (length != 8) {
                throw new IllegalArgumentException("Requested contents should be 7 or 8 digits long, but got ".concat(String.valueOf(length)));
            }
            // A failed checksum and a ChecksumFailure both become IllegalArgumentException, so
            // callers see one exception type for bad eight-digit input.
            try {
                if (!EanPatterns.checkChecksum(str)) {
                    throw new IllegalArgumentException("Contents do not pass checksum");
                }
            } catch (ChecksumFailure unused) {
                throw new IllegalArgumentException("Illegal contents");
            }
            str2 = str;
        } else {
            // Seven digits: the check digit is computed and appended
            int checksum;
            try {
                checksum = EanPatterns.computeChecksum((CharSequence) str);
            } catch (ChecksumFailure e) {
                throw new IllegalArgumentException(e);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(checksum);
            str2 = sb.toString();
        }
        checkNumeric(str2);
        // 67 is the EAN-8 width: two 3-module guards, a 5-module middle and eight 7-module digits.
        boolean[] zArr = new boolean[67];
        // appendPattern returns how many modules it wrote, so adding that count moves pos to the
        // next free index.
        int pos = appendPattern(zArr, 0, EanPatterns.GUARD_PATTERN, true) + 0;
        for (int i = 0; i <= 3; i++) {
            pos += appendPattern(zArr, pos, EanPatterns.RIGHT_PATTERNS[Character.digit(str2.charAt(i), 10)], false);
        }
        int pos2 = pos + appendPattern(zArr, pos, EanPatterns.MIDDLE_PATTERN, false);
        for (int i2 = 4; i2 <= 7; i2++) {
            pos2 += appendPattern(zArr, pos2, EanPatterns.RIGHT_PATTERNS[Character.digit(str2.charAt(i2), 10)], true);
        }
        appendPattern(zArr, pos2, EanPatterns.GUARD_PATTERN, true);
        return zArr;
    }
}
