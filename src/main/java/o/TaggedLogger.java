package o;

import android.util.Log;

import java.util.Locale;

/** Logs with a fixed prefix (the Play library's logger form): error(prefix, format, args). */
public final class TaggedLogger {
    public final String prefix;

    public TaggedLogger(String prefix) {
        this.prefix = prefix;
    }

    public static int error(String prefix, String format, Object... args) {
        return Log.e("PlayCore", prefix + " : " + (args == null || args.length == 0 ? format : String.format(Locale.US, format, args)));
    }
}
