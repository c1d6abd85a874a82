/*
 * Pairs a binarizer with its black matrix, which is fetched on first need and kept in the public
 * field.
 */
package o;

public final class BitMatrixHolder {
    public final scanner.BinarizerBase binarizer;
    public scanner.BitMatrix matrix;
    public BitMatrixHolder(scanner.BinarizerBase binarizer) {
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
            // Only the first successful call asks the binarizer. If getBlackMatrix throws
            // NoMatchException, the field stays null and an empty string is returned.
            if (matrix == null) {
                matrix = binarizer.getBlackMatrix();
            }
            scanner.BitMatrix bitmatrix1 = matrix;
            return bitmatrix1.toString();
        } catch (NoMatchException acceptQrResult) {
            return "";
        }
    }
}
