/*
 * Turns grayscale luminance into black and white bits by counting pixel values in 32 bins of 8
 * levels, finding the two strongest peaks and taking the valley between them as the black point.
 * getBlackRow does this per row with a sharpening step, while getBlackMatrix builds one histogram
 * from sampled rows and applies a single black point to the whole image. Both use rowBuffer and
 * histogram, which ensureRowCapacity resizes and clears before each use, so concurrent calls on
 * one instance would share them.
 */
package scanner;

public class HistogramBinarizer extends BinarizerBase {
    private static final byte[] EMPTY = new byte[0];
    private byte[] rowBuffer = EMPTY;
    /**
     * A luminance v lands in bin v >> 3.
     */
    private final int[] histogram = new int[32];

    public HistogramBinarizer(LuminanceSource s) {
        super(s);
    }

    private static int estimateThreshold(final int[] histogram) {
        try {
            final int n = histogram.length;
            // max and maxTmp both end as the highest bin count; maxValue is the first bin that
            // reaches it.
            int max = 0;
            int maxValue = 0;
            int maxTmp = 0;
            for (int i = 0; i < n; ++i) {
                if (histogram[i] > max) {
                    max = histogram[i];
                    maxValue = i;
                }
                if (histogram[i] > maxTmp) {
                    maxTmp = histogram[i];
                }
            }
            // second peak: weighted by squared distance from the highest bucket
            int threshold = 0;
            int scoreMax = 0;
            for (int j = 0; j < n; ++j) {
                final int distance = j - maxValue;
                // Squared distance favours a peak far from the first: 50 at distance 10 scores
                // 5000 and beats 400 at distance 2, which scores 1600.
                final int score = histogram[j] * (distance * distance);
                if (score > scoreMax) {
                    scoreMax = score;
                    threshold = j;
                }
            }
            if (maxValue > threshold) {
                final int temp = maxValue;
                maxValue = threshold;
                threshold = temp;
            }
            // Peaks at most n / 16 bins apart, 2 with 32 bins, mean too little contrast, so not
            // found is thrown.
            if (threshold - maxValue <= n / 16) {
                throw ScannerErrors.notFound();
            }
            // lowest valley between the two peaks
            int bestValley = threshold - 1;
            int bestVariance = -1;
            for (int k = threshold - 1; k > maxValue; --k) {
                final int m1 = k - maxValue;
                // The score grows with distance from the lower peak, with room left before the
                // upper one, and with how far below the top count the bin is.
                final int variance = (threshold - k) * (m1 * m1) * (maxTmp - histogram[k]);
                if (variance > bestVariance) {
                    bestVariance = variance;
                    bestValley = k;
                }
            }
            // Shifting by 3 turns a bin back into a luminance; bin 12 gives 96.
            return bestValley << 3;
        } catch (Throwable t) {
            // Any throwable, the not-found error included, leaves through rethrow unchanged.
            throw rethrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final BitArray getBlackRow(int y, BitArray row) {
        LuminanceSource source = getLuminanceSource();
        int width = source.width;
        // A row that is too short is replaced; otherwise its words are zeroed so earlier bits do
        // not remain in this result.
        if (row == null || row.size < width) {
            row = new BitArray(width);
        } else {
            final int[] bits = row.bits;
            for (int i = 0, e = bits.length; i < e; i++) {
                bits[i] = 0;
            }
        }
        ensureRowCapacity(width);
        byte[] localRow = source.getRow(y, rowBuffer);
        int[] localHistogram = histogram;
        for (int x = 0; x < width; x++) {
            localHistogram[(localRow[x] & 255) >> 3]++;
        }
        int blackPoint = estimateThreshold(localHistogram);
        // Rows narrower than 3 pixels lack neighbours for sharpening, so pixels are compared
        // directly.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((localRow[x] & 255) < blackPoint) {
                    row.bits[x / 32] |= 1 << (x & 31);
                }
            }
        } else {
            int left = localRow[0] & 255;
            int center = localRow[1] & 255;
            for (int x = 1; x < width - 1; x++) {
                int right = localRow[x + 1] & 255;
                // simple sharpening before comparing against the black point
                int threshold = ((center << 2) - left - right) / 2;
                if (threshold < blackPoint) {
                    row.bits[x / 32] |= 1 << (x & 31);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    @Override
    public BitMatrix getBlackMatrix() {
        LuminanceSource source = getLuminanceSource();
        int width = source.width;
        int height = source.height;
        BitMatrix matrix = new BitMatrix(width, height);
        ensureRowCapacity(width);
        int[] localHistogram = histogram;
        // sample the middle part of four rows spread over the image
        for (int y = 1; y < 5; y++) {
            // Rows sit at 1/5 to 4/5 of the height and are read only from width / 5 to 4 * width /
            // 5; e.g. height 100 samples rows 20, 40, 60 and 80.
            int row = height * y / 5;
            byte[] localRow = source.getRow(row, rowBuffer);
            int right = (width << 2) / 5;
            for (int x = width / 5; x < right; x++) {
                int pixel = localRow[x] & 255;
                localHistogram[pixel >> 3]++;
            }
        }
        int blackPoint = estimateThreshold(localHistogram);
        // The matrix is read as row-major width * height bytes, and each black pixel sets bit x &
        // 31 in word x / 32 of row y's rowSize words.
        byte[] localRow = source.getMatrix();
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = localRow[offset + x] & 255;
                if (pixel < blackPoint) {
                    matrix.bits[x / 32 + y * matrix.rowSize] |= 1 << (x & 31);
                }
            }
        }
        return matrix;
    }

    @Override
    public BinarizerBase createBinarizer(LuminanceSource source) {
        return new HistogramBinarizer(source);
    }

    private void ensureRowCapacity(int width) {
        if (rowBuffer.length < width) {
            // The buffer only grows, while the histogram is cleared on every call because both
            // public methods add into it.
            rowBuffer = new byte[width];
        }
        for (int x = 0; x < 32; x++) {
            histogram[x] = 0;
        }
    }

}
