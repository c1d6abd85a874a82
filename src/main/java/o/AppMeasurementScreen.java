package o;

/** The measurement frontend that o.ScreenEventRunnable logs a screen's error event through. */
final class AppMeasurementScreen {
    /** The measurement core: it builds an event, tells the time and sends the event on. */
    interface Measurement {
        EventBuilder getEventBuilder();

        Clock getClock();

        void dispatchEvent(EventData event, String name);
    }

    /** Builds an event's parcel from its name, origin, parameters and time. */
    interface EventBuilder {
        EventData buildEvent(String name, String origin, android.os.Bundle params, String source, long timestamp,
                boolean a, boolean b, boolean c);
    }

    final Measurement measurement;

    AppMeasurementScreen(Measurement measurement) {
        this.measurement = measurement;
    }
}
