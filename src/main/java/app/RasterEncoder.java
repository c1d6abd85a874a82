package app;

/** Packs grey pixels into GS v 0 raster data: one bit a dot (set below the threshold), eight dots a byte, left dot high; the sizes in xL xH (bytes a row) and yL yH (rows). */
public class RasterEncoder {
    public int xL;
    public int xH;
    public int yL;
    public int yH;

    public byte[] encode(int[][] pixels, int threshold, int mode) {
        int height = pixels.length;
        int width = height == 0 ? 0 : pixels[0].length;
        int rowBytes = (width + 7) / 8;
        xL = rowBytes & 0xff;
        xH = (rowBytes >> 8) & 0xff;
        yL = height & 0xff;
        yH = (height >> 8) & 0xff;
        byte[] raster = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixels[y][x] < threshold) {
                    raster[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return raster;
    }
}
