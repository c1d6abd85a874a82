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
        return BarcodeDigitReader.findGuardPattern(row, rowOffset, whiteFirst, pattern);
    }
}
