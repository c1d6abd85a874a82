package app;

import android.graphics.Bitmap;

/** A picture read row by row as RGB pixels (app.CameraMetering.FocusAndMeteringTask.writeDithered). */
public final class RasterImage {
    private final Bitmap bitmap;

    public RasterImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** The row's pixels; a row past the bottom reads as black. */
    public int[] getRow(int y) {
        int[] row = new int[bitmap.getWidth()];
        if (y >= 0 && y < bitmap.getHeight()) {
            bitmap.getPixels(row, 0, row.length, 0, y, row.length, 1);
        }
        return row;
    }
}
