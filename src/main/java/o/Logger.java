package o;

import android.util.Log;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class Logger extends AppUtils {
    private Logger() {
    }

    // A forwarded line: the level is an android.util.Log priority.
    public static void log(Logger logger, int level, String msg) {
        Log.println(level, "Logger", String.valueOf(msg));
    }

    /** Whether the network is up (o.ButtonClickHandler sends a digital document only then). */
    public static boolean isValid(android.content.Context context) {
        return isNetworkAvailable(context);
    }

    /** Whether an amount equals another (to the cent); a missing amount equals none. */
    public static boolean matches(Double amount, double other) {
        return amount != null && Math.abs(amount - other) < 0.005;
    }
}
