package app;

import o.AppUtils;

/** Another name of the app's logging and helper facade (app.TableHtmlBuilder's): everything is in o.AppUtils. */
public final class Report extends AppUtils {
    private Report() {
    }
}
