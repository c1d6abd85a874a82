package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.text.Bidi;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class PrinterUtils extends AppUtils {
    /** The printer type a driver was set up for (its log level in the drivers' init). */
    public static int deviceType;

    private PrinterUtils() {
    }

    public static void setDeviceType(int type) {
        deviceType = type;
    }

    /**
     * A line as a left-to-right printer must get it: for Hebrew and Arabic the text is put in visual
     * order (right-to-left runs reversed, numbers kept); other languages pass as they are.
     */
    public static String convertText(String text, String language) {
        if (text == null || !("iw".equals(language) || "he".equals(language) || "ar".equals(language))) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            if (out.length() > 0) out.append('\n');
            Bidi bidi = new Bidi(line, Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT);
            int runs = bidi.getRunCount();
            byte[] levels = new byte[runs];
            Object[] parts = new Object[runs];
            for (int i = 0; i < runs; i++) {
                String run = line.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
                levels[i] = (byte) bidi.getRunLevel(i);
                parts[i] = (levels[i] & 1) == 1 ? new StringBuilder(run).reverse().toString() : run;
            }
            Bidi.reorderVisually(levels, 0, parts, 0, runs);
            for (Object part : parts) out.append(part);
        }
        return out.toString();
    }

    /** The image file at path, or null. */
    public static Bitmap loadBitmap(Context context, String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return null;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Canvas canvas = new Canvas(gray);
        canvas.drawColor(0xFFFFFFFF);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return gray;
    }
}
