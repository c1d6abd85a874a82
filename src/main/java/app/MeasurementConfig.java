package app;

/** The measurement settings of each app: whether a flag is on for the app with that id. */
public interface MeasurementConfig {
    boolean isEnabled(java.lang.String appId, java.lang.String flag);
}
