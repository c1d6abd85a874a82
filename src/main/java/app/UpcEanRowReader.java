package app;

import o.BarcodeDigitReader;
import o.EanPatterns;
import o.NoMatchException;
import scanner.BitArray;

/**
 * The base of a UPC/EAN row reader (ZXing's UPCEANReader shape, as app.Ean8RowReader extends it):
 * the digit and guard patterns, reading a digit and finding a guard; a subclass reads the middle
 * of the row and names its format.
 */
public abstract class UpcEanRowReader {
    private static final float MAX_AVG_VARIANCE = 0.48f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** The odd-parity (L) patterns of the digits 0-9. */
    static final int[][] digitPatterns = EanPatterns.RIGHT_PATTERNS;
    /** The guard in the middle of the row: five modules of one width. */
    static final int[] middlePattern = EanPatterns.MIDDLE_PATTERN;

    /** Reads the digits between the guards; returns the offset after the last one. */
    protected abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NoMatchException;

    abstract o.CodeFormat getBarcodeType();

    /** The index in patterns of the digit at rowOffset; counters get its bar and space widths. */
    static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NoMatchException {
        return BarcodeDigitReader.decodeDigit(row, counters, rowOffset, patterns);
    }

    /** The start and end of the first run matching pattern from rowOffset on, beginning on white when whiteFirst. */
    static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NoMatchException {
        int[] counters = new int[pattern.length];
        int width = row.size;
        boolean isWhite = whiteFirst;
        // Skip to the first pixel of the colour the pattern begins with.
        while (rowOffset < width && get(row, rowOffset) == isWhite) {
            rowOffset++;
        }
        int counterPosition = 0;
        int patternStart = rowOffset;
        for (int x = rowOffset; x < width; x++) {
            if (get(row, x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == pattern.length - 1) {
                    if (BarcodeDigitReader.patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NoMatchException.getInstance();
    }

    private static boolean get(BitArray row, int i) {
        return (row.bits[i >> 5] & (1 << (i & 31))) != 0;
    }
}
