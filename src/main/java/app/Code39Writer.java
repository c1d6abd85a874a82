package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.oned.Code39Writer. */
public final class Code39Writer extends o.LibraryCodeWriter {
    public Code39Writer() {
        super(new com.google.zxing.oned.Code39Writer());
    }
}
