package app;

import o.AppUtils;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class Diagnostics extends AppUtils {
    private Diagnostics() {
    }
}
