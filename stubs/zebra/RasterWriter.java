package zebra;

/** Stand-in for the Zebra SDK's image writer: sends an image to the printer at x, y in the given size. */
public abstract class RasterWriter {
    public abstract void writeRaster(RasterImage image, int x, int y, int width, int height, boolean insideFormat) throws RasterWriteException;
}
