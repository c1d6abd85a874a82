package zebra;

import android.graphics.Bitmap;

/** Stand-in for the Zebra SDK's image: a bitmap sent one grey byte a pixel. */
public final class RasterImage {
    private Bitmap bitmap;

    public RasterImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Scales the image to width x height; 0 keeps that side. */
    public void setSize(int width, int height) {
        int w = width > 0 ? width : bitmap.getWidth();
        int h = height > 0 ? height : bitmap.getHeight();
        if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
    }

    public int getBitsPerPixel() {
        return 8;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** The grey level (0 black .. 255 white) of a pixel. */
    public int getGrey(int x, int y) {
        int argb = bitmap.getPixel(x, y);
        int grey = ((argb >> 16 & 255) * 30 + (argb >> 8 & 255) * 59 + (argb & 255) * 11) / 100;
        int alpha = argb >>> 24;
        return 255 - (255 - grey) * alpha / 255;
    }
}
