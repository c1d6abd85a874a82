package analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the app's analytics service (Firebase Analytics), which is not rebuilt here: it
 * writes each event to the log instead of sending it.
 */
public final class AnalyticsLog {

    public void logEvent(String name, Bundle params) {
        logEvent(name, null, params);
    }

    public void logEvent(String name, String origin, Bundle params) {
        Log.i("Analytics", name + (origin == null ? "" : " " + origin) + (params == null ? "" : " " + params));
    }
}
