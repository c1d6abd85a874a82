package o;

import java.io.IOException;
import java.util.Map;

/** A barcode decoder of a black-and-white image (ZXing's Reader). */
public interface CodeReader {
    DecodeResult decode(BitMatrixHolder image) throws IOException, ScanException;

    DecodeResult decode(BitMatrixHolder image, Map<DecodeHint, ?> hints) throws IOException, ScanException;

    void reset();
}
