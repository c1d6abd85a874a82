/*
 * Implements EventLogger by discarding every event after calling Diagnostics.trace.
 */
package app;

import android.os.Bundle;

public final class EventLoggerStub implements EventLogger {
    @Override
    public final void logEvent(java.lang.String name, Bundle bundle) {
        Diagnostics.trace();
    }
}
