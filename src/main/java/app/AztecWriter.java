package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.aztec.AztecWriter. */
public final class AztecWriter extends o.LibraryCodeWriter {
    public AztecWriter() {
        super(new com.google.zxing.aztec.AztecWriter());
    }
}
