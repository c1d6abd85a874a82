package app;

import java.util.Locale;

/**
 * Formats the Play library's log lines with the logger's tag in front.
 */
final class PlayCoreLogger {
    final String tag;

    PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    static String format(String tag, String format, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + text;
    }
}
