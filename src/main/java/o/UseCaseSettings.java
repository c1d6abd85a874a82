package o;

/** The settings of a use case (CameraX's UseCaseConfig). */
public class UseCaseSettings {
    public static final ConfigOption<CameraConfig> CAMERA_SELECTOR = new ConfigOption<>("camerax.core.useCase.cameraSelector");
    public static final ConfigOption<Integer> TARGET_ASPECT_RATIO = new ConfigOption<>("camerax.core.imageOutput.targetAspectRatio");
    public static final ConfigOption<Integer> TARGET_ROTATION = new ConfigOption<>("camerax.core.imageOutput.targetRotation");
    public static final ConfigOption<android.util.Size> TARGET_RESOLUTION = new ConfigOption<>("camerax.core.imageOutput.targetResolution");

    public final ImmutableOptions options;

    public UseCaseSettings(ImmutableOptions options) {
        this.options = options;
    }

    /** The camera requirements that this use case adds, or valueIfMissing. */
    public final CameraConfig get(CameraConfig valueIfMissing) {
        return options.getOrDefault(CAMERA_SELECTOR, valueIfMissing);
    }
}
