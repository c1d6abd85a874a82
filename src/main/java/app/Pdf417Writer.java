package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.pdf417.PDF417Writer. */
public final class Pdf417Writer extends o.LibraryCodeWriter {
    public Pdf417Writer() {
        super(new com.google.zxing.pdf417.PDF417Writer());
    }
}
