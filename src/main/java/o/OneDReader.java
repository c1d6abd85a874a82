package o;

import java.util.Map;

/**
 * A one-dimensional barcode reader (ZXing's OneDReader shape, as o.UpcEanReader and o.MultiFormatUpcEanReader extend
 * it): an image is read row by row from its middle outwards, each row also right to left; a
 * subclass reads one row.
 */
public abstract class OneDReader {

    public DecodeResult decodeImage(BitMatrixHolder image) throws NoMatchException, InvalidFormatException {
        return decodeImageWithHints(image, null);
    }

    public DecodeResult decodeImageWithHints(BitMatrixHolder image, Map<DecodeHint, ?> hints) throws NoMatchException, InvalidFormatException {
        scanner.BinarizerBase binarizer = image.binarizer;
        int width = binarizer.getLuminanceSource().width;
        int height = binarizer.getLuminanceSource().height;
        boolean tryHarder = hints != null && hints.containsKey(DecodeHint.TRY_HARDER);
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines = tryHarder ? height : 15;
        int middle = height / 2;
        for (int x = 0; x < maxLines; x++) {
            // Rows alternate above and below the middle: 0, +1, -1, +2, -2 steps...
            int stepsAway = (x + 1) / 2;
            int rowNumber = middle + rowStep * ((x & 1) == 0 ? stepsAway : -stepsAway);
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            scanner.BitArray row = binarizer.getBlackRow(rowNumber, null);
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    row.reverse();
                }
                try {
                    DecodeResult result = decodeRow(rowNumber, row, hints);
                    if (attempt == 1 && result.resultPoints != null) {
                        // Read right to left: the points are mirrored back.
                        for (int i = 0; i < result.resultPoints.length; i++) {
                            FaceAngle point = result.resultPoints[i];
                            if (point != null) {
                                result.resultPoints[i] = new FaceAngle(width - point.getX() - 1, point.getY());
                            }
                        }
                    }
                    return result;
                } catch (ScanException e) {
                    // try the other direction, then the next row
                }
            }
        }
        throw NoMatchException.getInstance();
    }

    public void reset() {
    }

    public abstract DecodeResult decodeRow(int rowNumber, scanner.BitArray row, Map<DecodeHint, ?> hints)
            throws NoMatchException, ChecksumFailure, InvalidFormatException;

    /** How far the measured widths are from the pattern's (ZXing's patternMatchVariance). */
    static float IconCompatParcelizer(int[] counters, int[] pattern, float maxIndividualVariance) {
        return BarcodeDigitReader.patternMatchVariance(counters, pattern, maxIndividualVariance);
    }

    /** The widths of the counters.length runs of like pixels from start (ZXing's recordPattern). */
    static void IconCompatParcelizer(scanner.BitArray row, int start, int[] counters) throws NoMatchException {
        BarcodeDigitReader.recordPattern(row, start, counters);
    }
}
