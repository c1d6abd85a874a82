package o;

/** The reader of Data Matrix codes (ZXing's DataMatrixReader). */
public final class DataMatrixReader extends LibraryCodeReader {
    public DataMatrixReader() {
        super(new com.google.zxing.datamatrix.DataMatrixReader());
    }
}
