package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class LogUtil extends AppUtils {
    private LogUtil() {
    }
    /** The terminal a log mail comes from: its site's name and number. */
    public static String describe(android.content.Context context) {
        return Prefs.getSiteName() + " (" + Prefs.getSiteId() + ")";
    }

    /** The fragment manager of the context's activity, or null when the context is no activity. */
    public static ScreenFragmentManager fingerprintOf(android.content.Context context) {
        return context instanceof android.app.Activity ? fragmentManagerOf((android.app.Activity) context) : null;
    }

    /** Blinks the view once, to show that its tap was taken. */
    public static void flash(android.content.Context context, android.view.View view) {
        view.setAlpha(0.3f);
        view.animate().alpha(1f).setDuration(300L).start();
    }
}
