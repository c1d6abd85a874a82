package o;

import scanner.BitArray;

/** Reads one UPC/EAN digit from a row of a barcode (ZXing's UPCEANReader.decodeDigit). */
public final class BarcodeDigitReader {
    /** The odd-parity (L) patterns of the digits 0-9. */
    private static final int[][] L_PATTERNS = {
        {3, 2, 1, 1},
        {2, 2, 2, 1},
        {2, 1, 2, 2},
        {1, 4, 1, 1},
        {1, 1, 3, 2},
        {1, 2, 3, 1},
        {1, 1, 1, 4},
        {1, 3, 1, 2},
        {1, 2, 1, 3},
        {3, 1, 1, 2}
    };

    /** The L patterns, then the even-parity (G) ones, the Ls reversed: a match of 10 or more is a G digit. */
    static final int[][] digitPatterns = new int[20][];

    static {
        System.arraycopy(L_PATTERNS, 0, digitPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversed[j] = widths[widths.length - j - 1];
            }
            digitPatterns[i] = reversed;
        }
    }

    private BarcodeDigitReader() {
    }

    /** The index in patterns of the digit at rowOffset; counters get its bar and space widths. */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NoMatchException {
        return UpcEanReader.findBestPattern(row, counters, rowOffset, patterns);
    }

    /** The start and end of the first run matching pattern from rowOffset on, beginning on white when whiteFirst. */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NoMatchException {
        return UpcEanReader.findPattern(row, rowOffset, whiteFirst, pattern);
    }

    private static boolean get(BitArray row, int i) {
        return (row.bits[i >> 5] & (1 << (i & 31))) != 0;
    }

    /** The widths of the counters.length runs of like pixels from start. */
    public static void recordPattern(BitArray row, int start, int[] counters) throws NoMatchException {
        int numCounters = counters.length;
        java.util.Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw NoMatchException.getInstance();
        }
        boolean isWhite = !get(row, start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (get(row, i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw NoMatchException.getInstance();
        }
    }

    /** How far the measured widths are from the pattern's, scaled to the same total; MAX_VALUE when too far. */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
