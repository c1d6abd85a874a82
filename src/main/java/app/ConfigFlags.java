package app;

/** Names of the per-app measurement flags. */
public final class ConfigFlags {
    /** Keep each sequence timestamp (in seconds) once only. */
    public static final java.lang.String dedupeTimestamps = "measurement.audience.dedupe_timestamps";

    private ConfigFlags() {
    }
}
