package o;

/** The analytics connector as the crash reports see it. */
public final class AnalyticsConnector {
    private AnalyticsConnector() {
    }

    /** Told of each analytics message: its id and its data (the event name and params). */
    public interface AnalyticsConnectorListener {
        void RemoteActionCompatParcelizer(int resultCode, android.os.Bundle resultData);
    }
}
