package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/** Bitmaps for a thermal printer: resized, on white, and as one 0/1 dot a pixel (1 prints). */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static Bitmap resize(Bitmap source, int width, int height) {
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /** The bitmap drawn on white, so transparent parts print as paper. */
    public static Bitmap prepareForPrint(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, 0, 0, null);
        return out;
    }

    /** One byte a pixel: 1 where the pixel is darker than mid grey. */
    public static void pixelsToBits(int[] rgb, int width, int height, byte[] out) {
        for (int i = 0; i < width * height; i++) {
            int c = rgb[i];
            int gray = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            out[i] = (byte) (gray < 128 ? 1 : 0);
        }
    }
}
