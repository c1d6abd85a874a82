package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.datamatrix.DataMatrixWriter. */
public final class DataMatrixWriter extends o.LibraryCodeWriter {
    public DataMatrixWriter() {
        super(new com.google.zxing.datamatrix.DataMatrixWriter());
    }
}
