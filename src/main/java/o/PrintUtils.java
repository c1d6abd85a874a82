package o;

import android.content.Context;
import android.graphics.Bitmap;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class PrintUtils extends AppUtils {
    private PrintUtils() {
    }

    // The printer helpers of the ESC/POS driver, under its names
    public static void setLogLevel(int level) {
        PrinterUtils.setDeviceType(level);
    }

    public static String formatLine(String text, int width) {
        return formatText(text, width);
    }

    public static String convert(String text, String language) {
        return PrinterUtils.convertText(text, language);
    }

    /** The text broken into lines of width (it is already in printing order). */
    public static String wrapLines(String text, int width, String language) {
        return wrapText(text, width);
    }

    public static Bitmap loadBitmap(Context context, String path) {
        return PrinterUtils.loadBitmap(context, path);
    }

    /** A printer state for the user: shown when a string of that name exists. */
    public static void sendStatus(Context context, String status) {
        reportError(context, status);
    }

    /** Whether a printer was connected before: its address is kept in the settings. */
    public static boolean hasPrinter(Context context) {
        if (context == null) {
            return false;
        }
        return !isEmpty(android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString("prefLastConnectedBluetoothPrinterAddress", ""));
    }

    /** The device identity a print task runs under, or null without a context. */
    public static Fingerprint fingerprintFor(Context context) {
        return context == null ? null : new Fingerprint(context);
    }
}
