package o;

import android.content.Context;
import android.os.Bundle;

/**
 * Hands a background job's result to the screen that waits for it through the app's status
 * broadcast (StatusReporter): the result's name, its value and an optional second value. A screen
 * that shows the sync state listens with a StatusListener.
 */
public class StatusNotifier {
    public static final String EXTRA_SECOND = "second";
    private final StatusReporter reporter;

    /** Told of a new state of the cloud link (0 connected). */
    public interface StatusListener {
        void onStatusChanged(int status);
    }

    public StatusNotifier(Context context) {
        reporter = new StatusReporter(context);
    }

    public void send(String key, String value, String second) {
        Bundle extras = null;
        if (second != null) {
            extras = new Bundle();
            extras.putString(EXTRA_SECOND, second);
        }
        reporter.put(key, value, extras);
    }
}
