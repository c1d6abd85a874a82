package app;

import o.AppUtils;

/** The scanner helpers' log: hands each line on to AppUtils. */
public final class ScannerLogger {

    public void log(String tag, String prefix, String message) {
        AppUtils.log(true, tag, prefix + message);
    }
}
