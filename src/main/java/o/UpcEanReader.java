/*
 * Decodes one scan row of a UPC/EAN-style barcode. findStartGuard finds a start guard with a quiet
 * zone before it. The subclass's decodeMiddle then appends the body characters to a reused builder
 * and returns where the end guard search starts. decodeRowWithGuard checks the end guard, its
 * trailing quiet zone, the text length and the checksum. It then tries an extension after the end
 * guard and filters it by the ALLOWED_EAN_EXTENSIONS hint. Matching rests on findPatternCore,
 * which measures alternating run widths and scores them against relative-width tables, and on
 * findBestPattern, which picks the closest of several tables.
 */
package o;

import java.util.Arrays;
import java.util.Map;

public abstract class UpcEanReader extends OneDReader {

    /**
     * Exclusive upper bound on the score IconCompatParcelizer returns. findPatternCore accepts a
     * window only below it, and findBestPattern starts its best score here, so a run set scoring
     * no lower on any pattern throws NoMatchException.
     */
    private static final float MAX_AVG_VARIANCE = 0.48F;

    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7F;

    /**
     * Widths are relative units, so three equal runs match at any module width. Both the start
     * guard (findStartGuard) and the end guard (read) are matched against this, beginning on a set
     * bit.
     */
    static final int[] GUARD_PATTERN =  { 1, 1, 1 };

    static final int[] MIDDLE_PATTERN = { 1, 1, 1, 1, 1 };

    static final int[] UPC_EAN_PATTERN = { 1, 1, 1, 1, 1, 1 };

    /**
     * Arrays.copyOf copies only the outer array, so each row here is the same int[] object as in
     * BarcodeDigitReader.digitPatterns; writing into one changes both.
     */
    static final int[][] L_PATTERNS = java.util.Arrays.copyOf(BarcodeDigitReader.digitPatterns, 10);

    /**
     * After the static block this holds 20 rows. Row i below 10 is L_PATTERNS[i] itself, and row
     * 10 + i is a new array holding L_PATTERNS[i] in reverse order. A findBestPattern index of 10
     * or more, minus 10, therefore names the L_PATTERNS row whose reverse matched; a row {3, 2, 1,
     * 1} would give {1, 1, 2, 3}.
     */
    static final int[][] G_PATTERNS = new int[20][];
    
    static {
        // The second half of the table holds the first half's patterns reversed
        System.arraycopy(L_PATTERNS, 0, G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            G_PATTERNS[i] = reversedWidths;
        }
    }

    /**
     * Shared by every decodeRowWithGuard call on this instance and cleared at each start; results
     * keep a String taken from it, so later calls leave them unchanged.
     */
    private final StringBuilder resultBuilder = new StringBuilder(20);

    private final UpcEanExtensionSupport nextDecoder = new UpcEanExtensionSupport();

    private final EanManufacturerOrgSupport countryDecoder = new EanManufacturerOrgSupport();

    protected UpcEanReader() {
    }

    /**
     * Scans left to right for a GUARD_PATTERN match with a quiet zone before it and returns the
     * guard as {start, endExclusive}. Once no further guard exists, the NoMatchException from
     * findPatternCore ends the loop.
     */
    static int[] findStartGuard(scanner.BitArray row) throws NoMatchException {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        int[] counters = new int[GUARD_PATTERN.length];
        while (!foundStart) {
            // The counters array is reused across attempts, and findPatternCore adds to
            // counters[0] from whatever it holds, so counts left by the last attempt must be
            // cleared first.
            Arrays.fill(counters, 0, GUARD_PATTERN.length, 0);
            startRange = findPatternCore(row, nextStart, false, GUARD_PATTERN, counters);
            int start = startRange[0];
            // The next attempt resumes at this guard's exclusive end, so a rejected guard is not
            // found again.
            nextStart = startRange[1];
            
            // The guard must be preceded by a quiet zone as wide as itself
            int quietStart = start - (nextStart - start);
            // Example: a guard at [10, 13) needs [7, 10) as its quiet zone. A guard at [1, 4)
            // gives quietStart -2, so foundStart stays false and the search moves on.
            if (quietStart >= 0) {
                foundStart = row.isRange(quietStart, start);
            }
        }
        return startRange;
    }

    @Override
    public DecodeResult decodeRow(int rowNumber,
                                                   scanner.BitArray row,
                                                   Map<DecodeHint,?> hints) throws InvalidFormatException, NoMatchException, ChecksumFailure {
        return decodeRowWithGuard(rowNumber, row, findStartGuard(row), hints);
    }

    /**
     * Takes a start guard range already found, as {start, endExclusive}, and returns a result only
     * when the end guard, trailing quiet zone, length, checksum and extension hint all pass;
     * otherwise it throws. A NEED_RESULT_POINT_CALLBACK hint is told three points in order: the
     * start guard centre (e.g. [10, 13) gives 11.5), the end of the middle and the end guard
     * centre.
     */
    public DecodeResult decodeRowWithGuard(int rowNumber, scanner.BitArray row, int[] startGuardRange, Map<DecodeHint,?> hints)
            throws InvalidFormatException, NoMatchException, ChecksumFailure {

        // A hint value that is not an EWifiSleepPolicy makes this cast throw ClassCastException.
        EWifiSleepPolicy resultPointCallback = hints == null ? null :
             (EWifiSleepPolicy) hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);

        if (resultPointCallback != null) {
            resultPointCallback.RemoteActionCompatParcelizer(new FaceAngle(
                    (startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
        }

        StringBuilder result = resultBuilder;
        // Clears text left by the previous row before decodeMiddle appends to it.
        result.setLength(0);
        int endStart = decodeMiddle(row, startGuardRange, result);
        
        if (resultPointCallback != null) {
            resultPointCallback.RemoteActionCompatParcelizer(new FaceAngle(endStart, rowNumber));
        }
        // read is package-private and overridable, so a subclass can match a different end pattern
        // here.
        int[] endRange = read(row, endStart);
        if (resultPointCallback != null) {
            resultPointCallback.RemoteActionCompatParcelizer(new FaceAngle(
                    (endRange[0] + endRange[1]) / 2.0f, rowNumber));
        }

        // The end guard must be followed by a quiet zone as wide as itself
        int end = endRange[1];
        // Example: an end guard at [90, 93) gives quietEnd 96, so [93, 96) must pass isRange and
        // 96 must be below row.size; a zone reaching the row's edge is rejected.
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.size || !row.isRange(end, quietEnd)) {
            throw NoMatchException.getInstance();
        }
        
        java.lang.String resultString = result.toString();
        
        // Texts shorter than 8 characters fail as a format error before any checksum is computed.
        if (resultString.length() < 8) {
            throw InvalidFormatException.getInstance();
        }

        if (!checksumValid(resultString)) {
            throw ChecksumFailure.getInstance();
        }

        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;

        CodeFormat format = getFormat();
        DecodeResult decodeResult = new DecodeResult(resultString,
                null, 
                new FaceAngle[]{ new FaceAngle(left, rowNumber),
                        new FaceAngle(right, rowNumber)},
                format);

        // Stays 0 when no extension decodes. A ScanException anywhere in the block below is
        // swallowed, steps already done before it stay applied, and extensionLength is assigned
        // last.
        int extensionLength = 0;
        try {
            DecodeResult extensionResult = nextDecoder.RemoteActionCompatParcelizer(rowNumber, row, endRange[1]);
            decodeResult.putMetadata(ResultMetadataKey.UPC_EAN_EXTENSION, extensionResult.text);
            Map<ResultMetadataKey, Object> extensionMetadata = extensionResult.metadata;
            if (extensionMetadata != null) {
                Map<ResultMetadataKey, Object> metadata = decodeResult.metadata;
                // With no metadata yet, the result takes the extension's map object itself;
                // otherwise entries are copied, and extension keys replace equal ones.
                if (metadata == null) {
                    decodeResult.metadata = extensionMetadata;
                } else {
                    metadata.putAll(extensionMetadata);
                }
            }
            FaceAngle[] extensionPoints = extensionResult.resultPoints;
            FaceAngle[] points = decodeResult.resultPoints;
            if (points == null) {
                decodeResult.resultPoints = extensionPoints;
            } else if (extensionPoints != null && extensionPoints.length > 0) {
                // Main points come first and extension points after them.
                FaceAngle[] allPoints = new FaceAngle[points.length + extensionPoints.length];
                System.arraycopy(points, 0, allPoints, 0, points.length);
                System.arraycopy(extensionPoints, 0, allPoints, points.length, extensionPoints.length);
                decodeResult.resultPoints = allPoints;
            }
            extensionLength = extensionResult.text.length();
        } catch (ScanException ignored) {
        }

        // When the hint lists lengths, extensionLength must equal one of them, so 0 must be listed
        // to accept rows without an extension. For example, {2, 5} rejects a row whose extension
        // failed to decode.
        int[] allowedExtensions = hints == null ? null : (int[]) hints.get(DecodeHint.ALLOWED_EAN_EXTENSIONS);
        if (allowedExtensions != null) {
            boolean valid = false;
            for (int length : allowedExtensions) {
                if (extensionLength == length) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                throw NoMatchException.getInstance();
            }
        }

        if (format == CodeFormat.EAN_13 || format == CodeFormat.UPC_A) {
            java.lang.String countryID = countryDecoder.RemoteActionCompatParcelizer(resultString);
            if (countryID != null) {
                decodeResult.putMetadata(ResultMetadataKey.POSSIBLE_COUNTRY, countryID);
            }
        }

        return decodeResult;
    }

    
    boolean checksumValid(java.lang.String resultString) throws InvalidFormatException {
        return checkChecksum(resultString);
    }

    /**
     * Returns false for empty text. Otherwise it compares Character.digit of the last character
     * with the checksum of all characters before it.
     */
    static boolean checkChecksum(CharSequence s) throws InvalidFormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        return getStandardUPCEANChecksum(s.subSequence(0, length - 1)) == check;
    }

    /**
     * Weights digits from the right: the last, third-last and so on get weight 3, the others
     * weight 1, and any non-digit throws InvalidFormatException. Example: "03600029145" gives 3 ×
     * (5+1+2+0+6+0) = 42, plus 4+9+0+0+3 = 16, for a sum of 58; (1000 - 58) % 10 = 2, which tops
     * 58 up to 60.
     */
    static int getStandardUPCEANChecksum(CharSequence s) throws InvalidFormatException {
        int length = s.length();
        int sum = 0;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw InvalidFormatException.getInstance();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw InvalidFormatException.getInstance();
            }
            sum += digit;
        }
        return (1000 - sum) % 10;
    }

    int[] read(scanner.BitArray row, int rowOffset) throws NoMatchException {
        return findPatternCore(row, rowOffset, false, GUARD_PATTERN, new int[GUARD_PATTERN.length]);
    }

    static int[] findPattern(scanner.BitArray row,
                             int rowOffset,
                             boolean whiteFirst,
                             int[] pattern) throws NoMatchException {
        return findPatternCore(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
    }
    
    /**
     * Counts runs of alternating bit values into counters, and each time the last slot's run ends,
     * scores the window against pattern. A match returns {patternStart, x}, where x is the first
     * bit after the last run. counters needs pattern.length slots. A window whose last run reaches
     * the row's end is never scored, so that case ends in NoMatchException.
     */
    private static int[] findPatternCore(scanner.BitArray row,
                                         int rowOffset,
                                         boolean whiteFirst,
                                         int[] pattern,
                                         int[] counters) throws NoMatchException {

        int width = row.size;
        // Skips to the first bit of the wanted value, so leading bits of the other value do not
        // open a run.
        rowOffset = whiteFirst ? row.nextClearBit(rowOffset) : row.nextSetBit(rowOffset);

        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;

        for (int x = rowOffset; x < width; x++) {
            // A bit extends the current run when it is set while isWhite is false, or clear while
            // isWhite is true. Bits are packed 32 per int, with bit x at position x & 31 of word x
            // / 32.
            if (((1 << (x & 0x1f) & row.bits[x / 32]) != 0) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (IconCompatParcelizer(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{ patternStart, x };
                    }
                    // Drop the first two counters and keep looking
                    patternStart += counters[0] + counters[1];
                    // Sliding by two runs keeps the window starting on the same bit value. Example
                    // with failing counters [3, 9, 3]: patternStart advances 12, counters become
                    // [3, 0, 0], counterPosition drops to 1, and counters[1] is then set to 1 for
                    // the run just begun.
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

    /**
     * Scores the counters left by IconCompatParcelizer(row, rowOffset, counters) against every row
     * of patterns. It returns the index with the lowest score below MAX_AVG_VARIANCE; on equal
     * scores the earlier index wins, because only a strictly lower score replaces the best.
     */
    static int findBestPattern(scanner.BitArray row,
                               int[] counters,
                               int rowOffset,
                               int[][] patterns) throws NoMatchException {
        IconCompatParcelizer(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE; 
        int bestMatch = -1;
        
        for (int i = 0, e = patterns.length; i < e; i++) {
            int[] pattern = patterns[i];
             float variance = IconCompatParcelizer(counters, pattern, MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        
        if (bestMatch >= 0) {
            return bestMatch;
        } else {
            throw NoMatchException.getInstance();
        }
    }

    /**
     * Per-format body decoder. Whatever it appends to resultString becomes the result text, and
     * its return value is the offset where read starts the end guard search; startRange is {start,
     * endExclusive} of the start guard.
     */
    protected abstract int decodeMiddle(scanner.BitArray row,
                                               int[] startRange,
                                               StringBuilder resultString) throws NoMatchException;

    abstract CodeFormat getFormat();
}
