/*
 * Writes formatted error lines under the PlayCore log tag, each prefixed by the caller's tag.
 */
package o;

import android.util.Log;

/** The Play Core logger. */
final class PackLogger {
    final String tag;

    PackLogger(String tag) {
        this.tag = tag;
    }

    static void logError(String tag, String format, Object[] args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }
}
