package o;

/** Reads EAN-8 (ZXing's EAN8Reader): four digits, the middle guard, four digits, all odd parity. */
public final class Ean8Reader extends UpcEanReader {
    private final int[] decodeMiddleCounters = new int[4];

    @Override
    protected int decodeMiddle(scanner.BitArray row, int[] startRange, StringBuilder result) throws NoMatchException {
        int[] counters = decodeMiddleCounters;
        java.util.Arrays.fill(counters, 0);
        int end = row.size;
        int rowOffset = startRange[1];
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            result.append((char) ('0' + findBestPattern(row, counters, rowOffset, L_PATTERNS)));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }
        int[] middleRange = findPattern(row, rowOffset, true, MIDDLE_PATTERN);
        rowOffset = middleRange[1];
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            result.append((char) ('0' + findBestPattern(row, counters, rowOffset, L_PATTERNS)));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }
        return rowOffset;
    }

    @Override
    CodeFormat getFormat() {
        return CodeFormat.EAN_8;
    }
}
