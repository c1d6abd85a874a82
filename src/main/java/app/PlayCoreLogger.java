package app;

import android.util.Log;

import java.util.Locale;

/**
 * Formats the Play library's log lines with the logger's tag in front.
 */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    static String format(String tag, String format, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + text;
    }

    /** Logs the formatted line as an error under the Play library's tag. */
    public static void log(String tag, String format, Object[] args) {
        Log.e("PlayCore", format(tag, format, args));
    }
}
