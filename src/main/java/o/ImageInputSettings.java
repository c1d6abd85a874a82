package o;

/** The image format a use case takes in (CameraX's ImageInputConfig). */
public final class ImageInputSettings {
    public static final ConfigOption<Integer> INPUT_FORMAT = new ConfigOption<>("camerax.core.imageInput.inputFormat");

    private ImageInputSettings() {
    }
}
