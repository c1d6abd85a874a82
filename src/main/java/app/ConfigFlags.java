package app;

/** Names of the per-app measurement flags. */
public final class ConfigFlags {
    /** Keep each sequence timestamp (in seconds) once only. */
    public static final java.lang.String dedupeTimestamps = "measurement.audience.dedupe_timestamps";
    /** The per-app values that the frontend's resolver tasks read (app.ResolverMarginTask, ResolverRegistryTask, ResolverSizeTask). */
    public static final java.lang.String MARGIN_FLAG = "measurement.margin";
    public static final java.lang.String REGISTRY_FLAG = "measurement.registry";
    public static final java.lang.String SIZE_FLAG = "measurement.size";

    private ConfigFlags() {
    }
}
