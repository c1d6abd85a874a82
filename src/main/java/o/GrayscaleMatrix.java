/*
 * Converts a Bitmap into a matrix of integer gray levels, one per pixel.
 */
package o;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class GrayscaleMatrix {
    public int threshold = 127;

    public static int[][] grayscale(Bitmap img) {
        int h = img.getWidth();
        int w = img.getHeight();
        // h is the width and w the height, so result is indexed [x][y].
        int[][] result = (int[][]) Array.newInstance(int.class, new int[]{h, w});
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int px = img.getPixel(y, x);
                int[] rgb = {(16711680 & px) >> 16, (65280 & px) >> 8, px & 255};
                // Gray is (3R + 6G + B) / 10 with alpha ignored; pure red gives 765 / 10 = 76.
                result[y][x] = ((rgb[0] * 3) + (rgb[1] * 6) + rgb[2]) / 10;
            }
        }
        return result;
    }
}
