/*
 * Builds one Level per priority, both under the tag given at construction, so callers pick info or
 * warning and write through Log.println.
 */
package o;

import android.util.Log;

/** The measurement service's log, by level. */
public final class AnalyticsLogger {
    private final Level info;
    private final Level warning;

    public AnalyticsLogger(java.lang.String tag) {
        this.info = new Level(tag, Log.INFO);
        this.warning = new Level(tag, Log.WARN);
    }

    public Level getInfoLogger() {
        return info;
    }

    public Level getWarningLogger() {
        return warning;
    }

    public static final class Level {
        private final java.lang.String tag;
        private final int priority;

        Level(java.lang.String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        /**
         * The priority is an android.util.Log level; the outer constructor makes only INFO and
         * WARN levels.
         */
        public void log(java.lang.String message) {
            Log.println(priority, tag, message);
        }
    }
}
