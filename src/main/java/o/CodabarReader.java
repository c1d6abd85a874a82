package o;

import java.util.Arrays;
import java.util.Map;

public final class CodabarReader extends com.google.zxing.oned.OneDReader {
    static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    static final int[] ENCODINGS = CodabarTable.patterns;
    private static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};
    private int[] counters;
    private int counterCount;
    private final StringBuilder result;

    public CodabarReader() {
        result = new StringBuilder(20);
        counters = new int[80];
        counterCount = 0;
    }

    @Override
    public final com.google.zxing.Result decodeRow(final int rowNumber, final com.google.zxing.common.BitArray row, final Map<com.google.zxing.DecodeHintType, ?> hints) throws com.google.zxing.NotFoundException {
        Arrays.fill(counters, 0);
        counterCount = 0;

        int rowStart = row.getNextSet(0);
        int rowEnd = row.getSize();
        if (rowStart >= rowEnd) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance();
        }

        int runningCount = 0;
        boolean isWhite = true;
        for (int x = rowStart; x < rowEnd; x++) {
            if (((row.getBitArray()[x / 32] & (1 << (x & 0x1f))) != 0) != isWhite) {
                runningCount++;
            } else {
                addCounter(runningCount);
                runningCount = 1;
                isWhite = !isWhite;
            }
        }
        addCounter(runningCount);

        for (int lastPatternStart = 1; lastPatternStart < counterCount; lastPatternStart += 2) {
            // Match against encodings
            int charMatch = decodeCharacter(lastPatternStart);
            if (charMatch != -1
                    && arrayContains(START_END_CHARS, ALPHABET[charMatch])) {
                int whitespaceBefore = 0;
                for (int w = lastPatternStart; w < lastPatternStart + 7; w++) {
                    whitespaceBefore += counters[w];
                }
                // Look for whitespace before start pattern, >= 50% of width of start pattern
                // We make an exception if the whitespace is the first element in the array,
                // since then there's no way that all of the white space is present.
                if (lastPatternStart == 1 || counters[lastPatternStart - 1] >= whitespaceBefore / 2) {

                    result.setLength(0);
                    // First counter of the start character
                    final int counterIndex = lastPatternStart;
                    // Read off chars
                    do {
                        int ch = decodeCharacter(lastPatternStart);
                        if (ch != -1) {
                            result.append((char) ch);
                        } else {
                            throw com.google.zxing.NotFoundException.getNotFoundInstance();
                        }
                        lastPatternStart += 8;

                        if (result.length() > 1 && arrayContains(START_END_CHARS, ALPHABET[ch])) {
                            break;
                        }
                    } while (lastPatternStart < counterCount);

                    // Look for whitespace after end pattern, >= 50% of width of start pattern
                    final int trailingWhitespace = counters[lastPatternStart - 1];
                    int lastPatternSize = 0;
                    for (int i2 = -8; i2 < -1; i2++) {
                        lastPatternSize += counters[lastPatternStart + i2];
                    }
                    // If 50% of last pattern size is following the end pattern, we're fine, but
                    // there may be some whitespace remaining before end of the row, e.g.:
                    //   A40a-
                    // where '-' here represents whitespace to end of row we should ignore.
                    // If there is little or no whitespace left though, e.g.:
                    //   A40-
                    // with '-' for whitespace, then we should optionally check that it's the same
                    // codabar.
                    if (lastPatternStart < counterCount && trailingWhitespace < lastPatternSize / 2) {
                        throw com.google.zxing.NotFoundException.getNotFoundInstance();
                    }

                    /*
                     * OK, we got something that looks like Codabar
                     * It may or may not actually be Codabar
                     * Now validate the bar and space widths
                     */
                    final int[] testing = { 0, 0, 0, 0 };
                    final int[] ratios = { 0, 0, 0, 0 };
                    final int length = result.length() - 1;
                    for (int j = counterIndex, x = 0;; x++) {
                        int pattern = ENCODINGS[result.charAt(x)];
                        for (int b = 6; b >= 0; b--) {
                            final int ratio = (b & 1) + ((pattern & 1) << 1);
                            testing[ratio] += counters[j+b];
                            ratios[ratio] ++;
                            pattern >>= 1;
                        }
                        if (x >= length) {
                            break;
                        }
                        j += 8;
                    }

                    final float[] maxes = new float[4];
                    final float[] mins = new float[4];

                    for (int x = 0; x < 2; x++) {
                        mins[x] = 0.0f;
                        mins[x + 2] = ((float)testing[x] / ratios[x] + (float)testing[x+2] / ratios[x+2]) / 2.0f;
                        maxes[x] = mins[x + 2];
                        maxes[x + 2] = ((testing[x+2] * 2.0f) + 1.5f) / ratios[x+2];
                    }

                    for (int j = counterIndex, x = 0;; x++) {
                        int pattern = ENCODINGS[result.charAt(x)];
                        for (int b = 6; b >= 0; b--) {
                            final int ratio = (b & 1) + ((pattern & 1) << 1);
                            final int counts = counters[j + b];

                            if (counts < mins[ratio] || counts > maxes[ratio]) {
                                throw com.google.zxing.NotFoundException.getNotFoundInstance();
                            }

                            pattern >>= 1;
                        }
                        if (x >= length) {
                            break;
                        }

                        j += 8;
                    }


                    // Translate character table offsets to actual characters.
                    for (int i2 = 0; i2 < result.length(); i2++) {
                        result.setCharAt(i2, ALPHABET[result.charAt(i2)]);
                    }
                    // Ensure a valid start and end character
                    final char startchar = result.charAt(0);
                    if (!arrayContains(START_END_CHARS, startchar)) {
                        throw com.google.zxing.NotFoundException.getNotFoundInstance();
                    }
                    final char endchar = result.charAt(result.length() - 1);
                    if (!arrayContains(START_END_CHARS, endchar)) {
                        throw com.google.zxing.NotFoundException.getNotFoundInstance();
                    }

                    // remove stop/start characters character and check if a long enough string is contained
                    if (result.length() <= 3) {
                        // Almost surely a false positive ( start + stop + some data = 3 min)
                        throw com.google.zxing.NotFoundException.getNotFoundInstance();
                    }

                    if (hints == null || !hints.containsKey(com.google.zxing.DecodeHintType.RETURN_CODABAR_START_END)) {
                        result.deleteCharAt(result.length() - 1);
                        result.deleteCharAt(0);
                    }

                    int runningCount2 = 0;
                    for (int j = 0; j < counterIndex; j++) {
                        runningCount2 += counters[j];
                    }
                    float left = runningCount2;
                    for (int j = counterIndex; j < lastPatternStart - 1; j++) {
                        runningCount2 += counters[j];
                    }
                    final float right = runningCount2;
                    return new com.google.zxing.Result(
                        result.toString(),
                        null,
                        new com.google.zxing.ResultPoint[] { new com.google.zxing.ResultPoint(left, rowNumber), new com.google.zxing.ResultPoint(right, rowNumber) },
                        com.google.zxing.BarcodeFormat.CODABAR);
                }
            }
        }

        throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }

    private void addCounter(final int count) {
        counters[counterCount] = count;
        counterCount++;
        if (counterCount >= counters.length) {
            final int[] temp = new int[counterCount << 1];
            System.arraycopy(counters, 0, temp, 0, counterCount);
            counters = temp;
        }
    }

    static boolean arrayContains(final char[] array, final char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }

    // Classifies the 7 counters starting at position as narrow or wide and returns the
    // index of the matching entry in ENCODINGS, or -1 if there is none.
    private int decodeCharacter(final int position) {
        final int endIdx = position + 7;
        if (endIdx >= counterCount) {
            return -1;
        }
        final int[] ctrs = counters;
        int minEven = Integer.MAX_VALUE;
        int maxEven = 0;
        int minOdd = Integer.MAX_VALUE;
        int maxOdd = 0;
        for (int k = position; k < endIdx; k += 2) {
            final int c = ctrs[k];
            if (c < minEven) {
                minEven = c;
            }
            if (c > maxEven) {
                maxEven = c;
            }
        }
        final int midEven = (minEven + maxEven) / 2;
        for (int k = position + 1; k < endIdx; k += 2) {
            final int c = ctrs[k];
            if (c < minOdd) {
                minOdd = c;
            }
            if (c > maxOdd) {
                maxOdd = c;
            }
        }
        final int midOdd = (minOdd + maxOdd) / 2;
        int bitMask = 128;
        int pattern = 0;
        for (int k = 0; k < 7; k++) {
            final int threshold = (k & 1) == 0 ? midEven : midOdd;
            bitMask >>= 1;
            if (ctrs[position + k] > threshold) {
                pattern |= bitMask;
            }
        }
        for (int t = 0; t < ENCODINGS.length; t++) {
            if (ENCODINGS[t] == pattern) {
                return t;
            }
        }
        return -1;
    }
}
