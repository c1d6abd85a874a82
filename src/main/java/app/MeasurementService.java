package app;

/** The measurement service as the audience results see it: its per-app settings. */
public abstract class MeasurementService {
    public abstract MeasurementConfig getConfig();
}
