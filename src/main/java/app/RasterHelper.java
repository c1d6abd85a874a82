package app;

/** Builds the whole GS v 0 command, header and raster data in one buffer, for a channel that takes it at once. */
public class RasterHelper {
    public static byte[] build(int mode, int xL, int xH, int yL, int yH, byte[] raster) {
        byte[] command = new byte[8 + raster.length];
        byte[] header = {0x1D, 0x76, 0x30, (byte) mode, (byte) xL, (byte) xH, (byte) yL, (byte) yH};
        System.arraycopy(header, 0, command, 0, 8);
        System.arraycopy(raster, 0, command, 8, raster.length);
        return command;
    }
}
