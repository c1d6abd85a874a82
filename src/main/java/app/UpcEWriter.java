package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.oned.UPCEWriter. */
public final class UpcEWriter extends o.LibraryCodeWriter {
    public UpcEWriter() {
        super(new com.google.zxing.oned.UPCEWriter());
    }
}
