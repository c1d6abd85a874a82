package o;

import android.content.Context;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class PrinterHelper extends AppUtils {
    private PrinterHelper() {
    }

    // The embedded printer driver's helper names
    public static void setMode(int mode) {
        PrinterUtils.setDeviceType(mode);
    }

    /** Whether a row's text is empty (an image row with no source prints nothing). */
    public static boolean isLoaded(String text) {
        return isEmpty(text);
    }

    public static void sendStatus(Context context, String status) {
        reportError(context, status);
    }
}
