package util;

import o.AppUtils;

/** Writes the formatters' log lines at a level: "D" debug, "W" warning, "E" error. */
public final class AppLogger {
    /** Writes a debug line (app.DeviceInfoHelper); the level is not read. */
    public void debug(String tag, String level, String message) {
        AppUtils.debug(true, tag, message);
    }

    public void log(String tag, String level, String message) {
        if ("E".equals(level)) {
            AppUtils.error(true, tag, message);
        } else if ("W".equals(level)) {
            AppUtils.warn(true, tag, message);
        } else {
            AppUtils.debug(true, tag, message);
        }
    }
}
