package o;

import com.google.zxing.EncodeHintType;
import java.util.Map;

/** Encodes contents as a barcode image of the given format and size (ZXing's Writer). */
public interface BarcodeWriter {
    scanner.BitMatrix encode(java.lang.String contents, CodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws app.EncodeException;
}
