package o;

/** The reader of Aztec codes (ZXing's AztecReader). */
public final class AztecReader extends LibraryCodeReader {
    public AztecReader() {
        super(new com.google.zxing.aztec.AztecReader());
    }
}
