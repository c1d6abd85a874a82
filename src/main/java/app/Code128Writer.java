package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.oned.Code128Writer. */
public final class Code128Writer extends o.LibraryCodeWriter {
    public Code128Writer() {
        super(new com.google.zxing.oned.Code128Writer());
    }
}
