package app;

import android.os.Bundle;

/** Connects the analytics events to their receivers (app.EventForwarder hands them on). */
public final class EventConnector {
    private EventConnector() {
    }

    public interface Receiver {
        void onMessage(int kind, Bundle message);
    }
}
