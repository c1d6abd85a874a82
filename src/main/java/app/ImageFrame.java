/*
 * Wraps the YUV bytes and their size in a PixelBuffer, keeps the rotation argument in mode and
 * rawScale in depth, and starts scale at 1.
 */
package app;

import android.graphics.Rect;

/**
 * 封装了一个正在处理的图像以及源图像的属性
 */
public final class ImageFrame {
    /** 要处理的原始图像。 */
    PixelBuffer matrix;
    int depth;
    int mode;
    public boolean enabled;
    int scale;
    Rect bounds;

    public ImageFrame(byte[] yuv, int dataWidth, int dataHeight, int rotation,
                                          int rawScale) {
        matrix = new PixelBuffer(yuv, dataWidth, dataHeight);
        scale = 1;
        mode = rotation;
        depth = rawScale;
        // Requires at least width times height bytes, for example 307200 for 640x480.
        if (dataWidth * dataHeight > yuv.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " +
                    dataWidth + "x" + dataHeight + " > " + yuv.length);
        }
    }
}
