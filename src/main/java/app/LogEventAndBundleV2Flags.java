package app;

/** Whether the log-event-and-bundle v2 path of the measurement client is on. */
public interface LogEventAndBundleV2Flags {
    boolean isEnabled();
}
