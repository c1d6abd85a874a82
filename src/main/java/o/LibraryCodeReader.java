/*
 * Adapts the program's barcode types to a ZXing Reader. decode wraps the image's own binarizer in
 * a ZXing Binarizer and passes hints converted to ZXing's names. It then maps the ZXing Result
 * back into a DecodeResult with FaceAngle corners and the CodeFormat of the same name. ZXing's
 * not-found, format and checksum exceptions become the program's NoMatchException and
 * InvalidFormatException. HolderBinarizer copies bits out of the program's BitArray and BitMatrix
 * on each request, so ZXing sees the same black and white decisions the program's binarizer made.
 */
package o;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/** A CodeReader that hands the image to a ZXing reader (com.google.zxing:core), through the image's own binarizer. */
abstract class LibraryCodeReader implements CodeReader {
    private final Reader reader;

    LibraryCodeReader(Reader reader) {
        this.reader = reader;
    }

    @Override
    public final DecodeResult decode(BitMatrixHolder image) throws ScanException {
        // Null hints stay null through libraryHints.
        return decode(image, null);
    }

    @Override
    public final DecodeResult decode(BitMatrixHolder image, Map<DecodeHint, ?> hints) throws ScanException {
        try {
            // A new wrapper is built on each call, so nothing is kept between decodes on this
            // side.
            Result result = reader.decode(new BinaryBitmap(new HolderBinarizer(image.binarizer)), libraryHints(hints));
            ResultPoint[] points = result.getResultPoints();
            // Corners stay null when ZXing gives no points; a null point stays null at its index,
            // so both arrays have the same length and order.
            FaceAngle[] corners = null;
            if (points != null) {
                corners = new FaceAngle[points.length];
                for (int i = 0; i < points.length; i++) {
                    corners[i] = points[i] == null ? null : new FaceAngle(points[i].getX(), points[i].getY());
                }
            }
            // Formats are matched by enum constant name; a ZXing format with no CodeFormat of the
            // same name makes valueOf throw IllegalArgumentException.
            return new DecodeResult(result.getText(), result.getRawBytes(), corners, CodeFormat.valueOf(result.getBarcodeFormat().name()));
        } catch (NotFoundException e) {
            // Not finding a code is reported as NoMatchException, and the ZXing exception is not
            // passed on.
            throw NoMatchException.getInstance();
        } catch (FormatException | ChecksumException e) {
            throw InvalidFormatException.getInstance(e);
        }
    }

    @Override
    public final void reset() {
        reader.reset();
    }

    /** The hints in ZXing's names. */
    static Map<DecodeHintType, Object> libraryHints(Map<DecodeHint, ?> hints) {
        if (hints == null) {
            return null;
        }
        Map<DecodeHintType, Object> converted = new EnumMap<>(DecodeHintType.class);
        // Only the key's presence counts: any value, even false, is sent to ZXing as Boolean.TRUE.
        if (hints.containsKey(DecodeHint.TRY_HARDER)) {
            converted.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        Object formats = hints.get(DecodeHint.POSSIBLE_FORMATS);
        // Formats are copied only when the value is a Collection; each element must be a
        // CodeFormat or the cast throws, and its name must exist in BarcodeFormat.
        if (formats instanceof Collection) {
            Collection<BarcodeFormat> libraryFormats = new ArrayList<>();
            for (Object format : (Collection<?>) formats) {
                libraryFormats.add(BarcodeFormat.valueOf(((CodeFormat) format).name()));
            }
            converted.put(DecodeHintType.POSSIBLE_FORMATS, libraryFormats);
        }
        // Every other key is dropped, so this can be an empty map when neither key is present.
        return converted;
    }

    /** The image's own binarizer in ZXing's shape. */
    private static final class HolderBinarizer extends com.google.zxing.Binarizer {
        private final scanner.BinarizerBase binarizer;

        HolderBinarizer(final scanner.BinarizerBase binarizer) {
            // ZXing's Binarizer needs a LuminanceSource; this one takes its size from the
            // program's source and forwards getRow and getMatrix to it.
            super(new com.google.zxing.LuminanceSource(binarizer.getLuminanceSource().width, binarizer.getLuminanceSource().height) {
                @Override
                public byte[] getRow(int y, byte[] row) {
                    return binarizer.getLuminanceSource().getRow(y, row);
                }

                @Override
                public byte[] getMatrix() {
                    return binarizer.getLuminanceSource().getMatrix();
                }
            });
            this.binarizer = binarizer;
        }

        @Override
        public com.google.zxing.common.BitArray getBlackRow(int y, com.google.zxing.common.BitArray row) {
            // A fresh row is fetched with no buffer. Its set bits are then copied into the
            // caller's row, which is reused when it is at least own.size bits wide and replaced
            // otherwise.
            scanner.BitArray own = binarizer.getBlackRow(y, null);
            if (row == null || row.getSize() < own.size) {
                row = new com.google.zxing.common.BitArray(own.size);
            } else {
                row.clear();
            }
            // The loop ends once nextSetBit returns a value of at least own.size.
            for (int x = own.nextSetBit(0); x < own.size; x = own.nextSetBit(x + 1)) {
                row.set(x);
            }
            return row;
        }

        @Override
        public com.google.zxing.common.BitMatrix getBlackMatrix() throws NotFoundException {
            scanner.BitMatrix own;
            try {
                // The program's NoMatchException becomes ZXing's NotFoundException, which decode
                // above turns back into NoMatchException.
                own = binarizer.getBlackMatrix();
            } catch (NoMatchException e) {
                throw NotFoundException.getNotFoundInstance();
            }
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(own.width, own.height);
            for (int y = 0; y < own.height; y++) {
                for (int x = 0; x < own.width; x++) {
                    // Bits are packed 32 to an int, rowSize ints per row, lowest bit first: x = 37
                    // in row y is bit 5 of word y*rowSize + 1.
                    if ((own.bits[y * own.rowSize + x / 32] >>> (x & 31) & 1) != 0) {
                        matrix.set(x, y);
                    }
                }
            }
            return matrix;
        }

        @Override
        public com.google.zxing.Binarizer createBinarizer(com.google.zxing.LuminanceSource source) {
            // Making a binarizer for another source is not supported; a reader that asks for one
            // gets UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }
    }
}
