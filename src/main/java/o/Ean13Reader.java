package o;

/**
 * Reads EAN-13 (ZXing's EAN13Reader): six digits in odd or even parity, whose parities give the
 * first digit, the middle guard, six more digits.
 */
public final class Ean13Reader extends UpcEanReader {
    private final int[] decodeMiddleCounters = new int[4];

    @Override
    protected int decodeMiddle(scanner.BitArray row, int[] startRange, StringBuilder resultString) throws NoMatchException {
        int[] counters = decodeMiddleCounters;
        java.util.Arrays.fill(counters, 0);
        int end = row.size;
        int rowOffset = startRange[1];
        int lgPatternFound = 0;
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = findBestPattern(row, counters, rowOffset, G_PATTERNS);
            resultString.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - x);
            }
        }
        determineFirstDigit(resultString, lgPatternFound);
        int[] middleRange = findPattern(row, rowOffset, true, MIDDLE_PATTERN);
        rowOffset = middleRange[1];
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = findBestPattern(row, counters, rowOffset, L_PATTERNS);
            resultString.append((char) ('0' + bestMatch));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }
        return rowOffset;
    }

    @Override
    CodeFormat getFormat() {
        return CodeFormat.EAN_13;
    }

    /** The first digit is the one whose parity encoding (o.Ean13Parity) the first six digits show. */
    private static void determineFirstDigit(StringBuilder resultString, int lgPatternFound) throws NoMatchException {
        for (int d = 0; d < 10; d++) {
            if (lgPatternFound == Ean13Parity.ENCODINGS[d]) {
                resultString.insert(0, (char) ('0' + d));
                return;
            }
        }
        throw NoMatchException.getInstance();
    }
}
