/*
 * Settings for a preview. Its three option keys are the very same objects as those of
 * UseCaseSettings, so a value set under either name is read under the other, and the options go to
 * the superclass.
 */
package o;

/** The settings of a PreviewUseCase (CameraX's PreviewConfig). */
public final class PreviewSettings extends UseCaseSettings {
    public static final ConfigOption<Integer> TARGET_ASPECT_RATIO = UseCaseSettings.TARGET_ASPECT_RATIO;
    public static final ConfigOption<Integer> TARGET_ROTATION = UseCaseSettings.TARGET_ROTATION;
    public static final ConfigOption<android.util.Size> TARGET_RESOLUTION = UseCaseSettings.TARGET_RESOLUTION;

    public PreviewSettings(ImmutableOptions options) {
        super(options);
    }
}
