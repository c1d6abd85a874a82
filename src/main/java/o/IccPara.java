package o;

/**
 * Reads UPC-E (ZXing's UPCEReader): six digits whose odd/even parities give the number system and
 * the check digit, then a six-module end guard; the checksum is that of the UPC-A it stands for.
 */
public final class IccPara extends UpcEanReader {
    /** The parities of the six digits for number system 0 and 1, by check digit. */
    private static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
        {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
        {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };

    private final int[] decodeMiddleCounters = new int[4];

    @Override
    protected int decodeMiddle(scanner.BitArray row, int[] startRange, StringBuilder result) throws NoMatchException {
        int[] counters = decodeMiddleCounters;
        java.util.Arrays.fill(counters, 0);
        int end = row.size;
        int rowOffset = startRange[1];
        int lgPatternFound = 0;
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = findBestPattern(row, counters, rowOffset, G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - x);
            }
        }
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
                    result.insert(0, (char) ('0' + numSys));
                    result.append((char) ('0' + d));
                    return rowOffset;
                }
            }
        }
        throw NoMatchException.getInstance();
    }

    @Override
    int[] read(scanner.BitArray row, int endStart) throws NoMatchException {
        return findPattern(row, endStart, true, UPC_EAN_PATTERN);
    }

    @Override
    boolean checksumValid(java.lang.String s) throws InvalidFormatException {
        return super.checksumValid(convertUPCEtoUPCA(s));
    }

    @Override
    CodeFormat getFormat() {
        return CodeFormat.UPC_E;
    }

    /** The UPC-A code a UPC-E code stands for, by its last middle digit. */
    static java.lang.String convertUPCEtoUPCA(java.lang.String upce) {
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // Only a full code carries the check digit.
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }
}
