package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.oned.Code93Writer. */
public final class Code93Writer extends o.LibraryCodeWriter {
    public Code93Writer() {
        super(new com.google.zxing.oned.Code93Writer());
    }
}
