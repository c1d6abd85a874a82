package o;

/** The reader of MaxiCodes (ZXing's MaxiCodeReader). */
public final class MaxiCodeReader extends LibraryCodeReader {
    public MaxiCodeReader() {
        super(new com.google.zxing.maxicode.MaxiCodeReader());
    }
}
