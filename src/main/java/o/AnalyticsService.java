package o;

/**
 * The measurement service as the app instance id call sees it: its settings and log, the stored
 * consent of each app, and the stored facts of the app a client config names.
 */
public abstract class AnalyticsService {
    private final AnalyticsLogger logger = new AnalyticsLogger("FA");

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public abstract AnalyticsConfig getConfig();

    public abstract ConsentStatus getConsentStatus(java.lang.String appId);

    /** The stored facts of the client's app, or null when none are stored. */
    public abstract AppInstanceIdResult getAppInfo(ClientConfig config);
}
