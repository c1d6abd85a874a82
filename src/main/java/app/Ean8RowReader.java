/*
 * Reads the middle of an EAN-8 row: four digits from the left half, then the centre guard, then
 * four digits from the right half. Each digit is appended as its character, and getBarcodeType
 * reports EAN_8.
 */
package app;

public final class Ean8RowReader extends UpcEanRowReader {
    /**
     * Scratch run widths reused on every call of this instance; decodeMiddle zeroes them first.
     */
    private final int[] counts = new int[4];

    @Override
    protected final int decodeMiddle(scanner.BitArray row, int[] startGuardPattern, StringBuilder result) throws o.NoMatchException {
        int[] counters = counts;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startGuardPattern[1];
        // Each digit spans four runs, so summing the counters moves rowOffset to the next digit;
        // if the row ends early, fewer digits are appended.
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            // Adding 48 turns a digit value into its character, so 5 becomes '5'.
            result.append((char) (decodeDigit(row, counters, rowOffset, digitPatterns) + 48));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }
        // The guard search starts where the left digits ended, and the right half starts at the
        // guard's end offset.
        int[] middleRange = findGuardPattern(row, rowOffset, true, middlePattern);
        rowOffset = middleRange[1];
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            result.append((char) (decodeDigit(row, counters, rowOffset, digitPatterns) + 48));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }
        // The returned offset is just past the last right-hand digit read.
        return rowOffset;
    }

    @Override
    final o.CodeFormat getBarcodeType() {
        return o.CodeFormat.EAN_8;
    }
}
