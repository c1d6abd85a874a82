package app;

import o.AppUtils;

/** Another name of the app's logging and helper facade (app.TableHtmlBuilder's): everything is in o.AppUtils. */
public final class Report extends AppUtils {
    static final Report INSTANCE = new Report();

    private Report() {
    }

    /** Writes one line of app.LogHelper's at its level ("D", "I", "W", "E") to the platform log. */
    public static void log(String tag, String level, String msg) {
        int priority = "E".equals(level) ? android.util.Log.ERROR : "W".equals(level) ? android.util.Log.WARN
                : "I".equals(level) ? android.util.Log.INFO : android.util.Log.DEBUG;
        android.util.Log.println(priority, tag == null ? "" : tag, msg == null ? "" : msg);
    }
}
