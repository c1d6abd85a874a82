/*
 * Encodes text with a ZXing Writer and copies the resulting ZXing BitMatrix into the program's
 * scanner.BitMatrix, mapping formats by enum name and wrapping WriterException in
 * app.EncodeException.
 */
package o;

import com.google.zxing.EncodeHintType;
import java.util.Map;

/** A BarcodeWriter that hands the encoding to a ZXing writer (com.google.zxing:core) and copies its matrix. */
public class LibraryCodeWriter implements BarcodeWriter {
    private final com.google.zxing.Writer writer;

    public LibraryCodeWriter(com.google.zxing.Writer writer) {
        this.writer = writer;
    }

    @Override
    public scanner.BitMatrix encode(java.lang.String contents, CodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws app.EncodeException {
        com.google.zxing.common.BitMatrix encoded;
        try {
            encoded = writer.encode(contents, com.google.zxing.BarcodeFormat.valueOf(format.name()), width, height, hints);
        } catch (com.google.zxing.WriterException e) {
            throw new app.EncodeException(e);
        }
        // The copy takes the encoded matrix's size, not the requested width and height.
        scanner.BitMatrix matrix = new scanner.BitMatrix(encoded.getWidth(), encoded.getHeight());
        for (int y = 0; y < matrix.height; y++) {
            for (int x = 0; x < matrix.width; x++) {
                if (encoded.get(x, y)) {
                    // The packing matches the reader's: bit x & 31 of word x >> 5 in its row, so x
                    // = 40 sets bit 8 of word 1.
                    matrix.bits[y * matrix.rowSize + (x >> 5)] |= 1 << (x & 31);
                }
            }
        }
        return matrix;
    }
}
