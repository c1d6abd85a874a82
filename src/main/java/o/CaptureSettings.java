/*
 * Names the option keys a still-capture use case reads, each a ConfigOption identified by a
 * string, and wraps the ImmutableOptions that hold their values for UseCaseSettings.
 */
package o;

import java.util.concurrent.Executor;

/** The settings of a CaptureUseCase (CameraX's ImageCaptureConfig). */
public final class CaptureSettings extends UseCaseSettings {
    public static final ConfigOption<Integer> CAPTURE_MODE = new ConfigOption<>("camerax.core.imageCapture.captureMode");
    public static final ConfigOption<Integer> FLASH_MODE = new ConfigOption<>("camerax.core.imageCapture.flashMode");
    public static final ConfigOption<Integer> BUFFER_FORMAT = new ConfigOption<>("camerax.core.imageCapture.bufferFormat");
    public static final ConfigOption<Object> CAPTURE_PROCESSOR = new ConfigOption<>("camerax.core.imageCapture.captureProcessor");
    public static final ConfigOption<Integer> MAX_OUTSTANDING_IMAGES = new ConfigOption<>("camerax.core.imageCapture.maxCaptureStages");
    public static final ConfigOption<Executor> IO_EXECUTOR = new ConfigOption<>("camerax.core.io.ioExecutor");
    /**
     * These three are the very key objects of UseCaseSettings, so a value set through either class
     * is found through the other.
     */
    public static final ConfigOption<Integer> TARGET_ASPECT_RATIO = UseCaseSettings.TARGET_ASPECT_RATIO;
    public static final ConfigOption<Integer> TARGET_ROTATION = UseCaseSettings.TARGET_ROTATION;
    public static final ConfigOption<android.util.Size> TARGET_RESOLUTION = UseCaseSettings.TARGET_RESOLUTION;

    /**
     * The options go to the superclass as given; no defaults are filled in here.
     */
    public CaptureSettings(ImmutableOptions options) {
        super(options);
    }
}
