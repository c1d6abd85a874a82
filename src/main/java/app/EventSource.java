package app;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The analytics events logged in the app, handed to each listener as they come (app.EventForwarder). */
public final class EventSource {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public interface EventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }

    public void addEventListener(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Hands a logged event to every listener. */
    public void dispatch(String origin, String name, Bundle params, long timestampInMillis) {
        for (EventListener listener : listeners) {
            listener.onEvent(origin, name, params, timestampInMillis);
        }
    }
}
