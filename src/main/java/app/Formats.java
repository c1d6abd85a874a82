package app;

import o.AppUtils;

/** Another name of the app's logging and helper facade: everything is in o.AppUtils. */
public final class Formats extends AppUtils {
    private Formats() {
    }

    public static double abs(double v) {
        return Math.abs(v);
    }
}
