/*
 * Forwards logged events to an EventSink as text. Each event is serialized to JSON as its name
 * plus a parameters object built from the Bundle, then prefixed with "$A$:". Until setEventSink
 * supplies a sink, or while it is null, events are dropped. A JSONException during serialization
 * is swallowed after Diagnostics.trace.
 */
package app;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEventForwarder implements EventLogger, EventSinkAware {
    private EventSink listener;

    @Override
    public final void logEvent(java.lang.String name, Bundle bundle) {
        // The field is read once, so the null check and the send use the same sink.
        EventSink sink = this.listener;
        if (sink != null) {
            try {
                sink.send(new StringBuilder("$A$:").append(buildPayload(name, bundle)).toString());
            } catch (JSONException e) {
                Diagnostics.trace();
            }
        }
    }

    @Override
    public final void setEventSink(EventSink sink) {
        this.listener = sink;
        Diagnostics.trace();
    }

    // Serializes the event as {"name": ..., "parameters": {...}}.
    private static java.lang.String buildPayload(java.lang.String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (java.lang.String key : bundle.keySet()) {
            // Values are put as the Bundle holds them; a NaN or infinite double makes put throw a
            // JSONException, which logEvent catches.
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }
}
