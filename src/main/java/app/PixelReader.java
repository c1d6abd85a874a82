package app;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Reads a bitmap's pixels as grey levels (0 black - 255 white), [row][column]; threshold is the level below which a dot prints. */
public abstract class PixelReader {
    public int threshold = 127;

    public static int[][] read(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[][] grey = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bitmap.getPixel(x, y);
                int level = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                // transparent counts as white paper
                grey[y][x] = Color.alpha(c) < 128 ? 255 : level;
            }
        }
        return grey;
    }
}
