package o;

/** Receives an analytics event: its name and params. */
interface AnalyticsEventReceiver {
    void read(java.lang.String name, android.os.Bundle params);
}
