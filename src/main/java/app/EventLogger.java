package app;

import android.os.Bundle;

/**
 * Takes the analytics events (name and parameters) that the crash reporter records.
 */
public interface EventLogger {
    void logEvent(String name, Bundle params);
}
