package o;

/** The measurement service's settings: whether a consent check is on. */
public interface AnalyticsConfig {
    boolean isFlagEnabled(ConsentType type);
}
