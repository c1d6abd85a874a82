package app;

import o.AppUtils;

/** Another name of the app's logging and helper facade: everything is in o.AppUtils. */
public final class UsageTracker extends AppUtils {
    private UsageTracker() {
    }

    public static void track(boolean output, String tag, String msg) {
        log(output, tag, msg);
    }
}
