package app;

import o.AppUtils;

/** Another name of the app's logging and helper facade: everything is in o.AppUtils. */
public final class ActionLogger extends AppUtils {
    private ActionLogger() {
    }
}
