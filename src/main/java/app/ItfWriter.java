package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.oned.ITFWriter. */
public final class ItfWriter extends o.LibraryCodeWriter {
    public ItfWriter() {
        super(new com.google.zxing.oned.ITFWriter());
    }
}
