package o;

/** The setting names of an AnalysisUseCase (CameraX's ImageAnalysisConfig options). */
public final class AnalysisSettings {
    public static final ConfigOption<Integer> TARGET_ASPECT_RATIO = UseCaseSettings.TARGET_ASPECT_RATIO;
    public static final ConfigOption<Integer> TARGET_ROTATION = UseCaseSettings.TARGET_ROTATION;
    public static final ConfigOption<android.util.Size> TARGET_RESOLUTION = UseCaseSettings.TARGET_RESOLUTION;

    private AnalysisSettings() {
    }
}
