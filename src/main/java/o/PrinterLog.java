package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class PrinterLog extends AppUtils {
    private PrinterLog() {
    }

    /** The line in the order a printer prints it, left to right: right-to-left runs are turned. */
    public static String encode(String text, String language) {
        if (text == null || !java.text.Bidi.requiresBidi(text.toCharArray(), 0, text.length())) {
            return text == null ? "" : text;
        }
        java.text.Bidi bidi = new java.text.Bidi(text, java.text.Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT);
        int count = bidi.getRunCount();
        byte[] levels = new byte[count];
        Object[] runs = new Object[count];
        for (int i = 0; i < count; i++) {
            String run = text.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
            levels[i] = (byte) bidi.getRunLevel(i);
            runs[i] = levels[i] % 2 == 1 ? new StringBuilder(run).reverse().toString() : run;
        }
        java.text.Bidi.reorderVisually(levels, 0, runs, 0, count);
        StringBuilder line = new StringBuilder();
        for (Object run : runs) {
            line.append(run);
        }
        return line.toString();
    }

    /** The text right-aligned in the width, cut to it when longer. */
    public static String encodePadded(String text, int width) {
        StringBuilder line = new StringBuilder(firstLine(text, width));
        while (line.length() < width) {
            line.insert(0, ' ');
        }
        return line.toString();
    }

    /** The picture of a file path, or null when there is none. */
    public static android.graphics.Bitmap loadBitmap(android.content.Context context, String path) {
        return android.graphics.BitmapFactory.decodeFile(path);
    }

    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, int width, int height) {
        return android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The picture in black and white, as a printer's dots. */
    public static android.graphics.Bitmap toRaster(android.graphics.Bitmap bitmap) {
        android.graphics.Bitmap raster = bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                int pixel = raster.getPixel(x, y);
                int grey = (android.graphics.Color.red(pixel) + android.graphics.Color.green(pixel)
                        + android.graphics.Color.blue(pixel)) / 3;
                raster.setPixel(x, y, android.graphics.Color.alpha(pixel) < 128 || grey >= 128
                        ? android.graphics.Color.WHITE : android.graphics.Color.BLACK);
            }
        }
        return raster;
    }

    /** A printer error by its string's name (printErrorCoverOpen...), logged and shown. */
    public static void showMessage(android.content.Context context, String key) {
        reportError(context, key);
    }
}
