package o;

import android.app.Activity;
import android.os.Build;

import java.util.Locale;

/** Which built-in scanner the terminal has (o.ScannerClickListener), by its maker. */
public final class DeviceSupport {

    private DeviceSupport() {
    }

    /** A Castles terminal's scanner (o.setLocusContext). */
    public static boolean hasPrimaryScanner() {
        return AppUtils.isCastlesTerminal();
    }

    /** A PAX terminal's scanner (o.setLeftStripDrawable). */
    public static boolean hasSecondaryScanner() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("pax");
    }

    /** A Landi terminal's scanner (its class name is a hidden string). */
    public static boolean hasTertiaryScanner() {
        return AppUtils.isLandiTerminal();
    }

    public static void log(boolean output, String tag, String message) {
        AppUtils.log(output, tag, message);
    }

    public static DialogHost getDialogHost(Activity activity) {
        return DialogHost.of(activity);
    }

    /** A terminal of a maker the app drives (Castles, PAX, Landi): the signature is taken on its screen (o.SignatureRequestFragment). */
    public static boolean isSupported() {
        return hasPrimaryScanner() || hasSecondaryScanner() || hasTertiaryScanner();
    }
}
