package app;

/** The analytics host: its event source is where logged events come from (app.EventForwarder). */
public class MeasurementHost {
    public final EventSource eventSource = new EventSource();
}
