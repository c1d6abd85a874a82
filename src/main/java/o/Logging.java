package o;

import android.util.Log;

/** The camera library's log (CameraX's Logger): what it writes and whether debug lines are on for a tag. */
public final class Logging {
    public static final Config config = new Config();

    private Logging() {
    }

    public static final class Config {
        public boolean isDebugEnabled(java.lang.String tag) {
            return Log.isLoggable(tag.length() > 23 ? tag.substring(0, 23) : tag, Log.DEBUG);
        }
    }

    public static final class Logger {
        private Logger() {
        }

        public static void error(java.lang.String tag, java.lang.String message, Throwable error) {
            Log.e(tag, message, error);
        }
    }
}
