package scanner;

/** The grey levels (0-255, one byte a pixel) of an image to scan (ZXing's LuminanceSource). */
public abstract class LuminanceSource {
    public final int width;
    public final int height;

    protected LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Row y, in row when it holds width bytes, else in a new array. */
    public abstract byte[] getRow(int y, byte[] row);

    /** All rows, width bytes each, top to bottom. */
    public abstract byte[] getMatrix();
}
