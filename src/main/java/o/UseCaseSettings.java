package o;

/** The settings of a use case (CameraX's UseCaseConfig). */
public class UseCaseSettings<T> {
    public static final ConfigOption<CameraConfig> CAMERA_SELECTOR = new ConfigOption<>("camerax.core.useCase.cameraSelector");
    public static final ConfigOption<Integer> TARGET_ASPECT_RATIO = new ConfigOption<>("camerax.core.imageOutput.targetAspectRatio");
    public static final ConfigOption<Integer> TARGET_ROTATION = new ConfigOption<>("camerax.core.imageOutput.targetRotation");
    public static final ConfigOption<android.util.Size> TARGET_RESOLUTION = new ConfigOption<>("camerax.core.imageOutput.targetResolution");

    /** The capture request a use case asks for unless told otherwise (o.CameraRequestUnpacker). */
    public static final ConfigOption<RequestConfig> DEFAULT_REQUEST_CONFIG = new ConfigOption<>("camerax.core.useCase.defaultCaptureConfig");

    /** The capture session a use case asks for unless told otherwise (o.SessionSettingsUnpacker). */
    public static final ConfigOption<SessionSettings> DEFAULT_SESSION_CONFIG = new ConfigOption<>("camerax.core.useCase.defaultSessionConfig");

    public final ImmutableOptions options;

    public UseCaseSettings(ImmutableOptions options) {
        this.options = options;
    }

    /** The camera requirements that this use case adds, or valueIfMissing. */
    public final CameraConfig get(CameraConfig valueIfMissing) {
        return options.getOrDefault(CAMERA_SELECTOR, valueIfMissing);
    }

    /** The default capture session, or valueIfMissing. */
    public final SessionSettings getDefaultSessionSettings(SessionSettings valueIfMissing) {
        return options.getOrDefault(DEFAULT_SESSION_CONFIG, valueIfMissing);
    }

    /** The default capture request, or valueIfMissing. */
    public final RequestConfig getDefaultRequestConfig(RequestConfig valueIfMissing) {
        return options.getOrDefault(DEFAULT_REQUEST_CONFIG, valueIfMissing);
    }
}
