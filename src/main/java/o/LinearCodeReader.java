package o;

import java.util.Map;

/** The reader of the 1D formats named in the hints, or of all of them (ZXing's MultiFormatOneDReader). */
public final class LinearCodeReader extends LibraryCodeReader {
    public LinearCodeReader(Map<DecodeHint, ?> hints) {
        super(new com.google.zxing.oned.MultiFormatOneDReader(libraryHints(hints)));
    }
}
