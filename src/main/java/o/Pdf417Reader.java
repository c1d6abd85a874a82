package o;

/** The reader of PDF417 codes (ZXing's PDF417Reader). */
public final class Pdf417Reader extends LibraryCodeReader {
    public Pdf417Reader() {
        super(new com.google.zxing.pdf417.PDF417Reader());
    }
}
