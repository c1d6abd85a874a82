package o;

public final class BitMatrixHolder {
    public final ImageBinarizer binarizer;
    public PixelMatrix matrix;
    public BitMatrixHolder(ImageBinarizer binarizer) {
        // Fails at construction, so toString can rely on a non-null binarizer.
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        } else {
            this.binarizer = binarizer;
            return;
        }
    }

    @Override
    public final java.lang.String toString() {
        try {
            // The matrix is computed on first use and cached; a NoMatchException yields an empty
            // string.
            if (matrix == null) {
                matrix = binarizer.computeMatrix();
            }
            PixelMatrix bitmatrix1 = matrix;
            return bitmatrix1.toString();
        } catch (NoMatchException acceptQrResult) {
            return "";
        }
    }
}
