package app;

/** The luminance plane of a camera frame (the first width x height bytes of its YUV data). */
public final class PixelBuffer {
    final byte[] data;
    final int width;
    final int height;

    public PixelBuffer(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
