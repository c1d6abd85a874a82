package o;

/** A camera frame's metadata (CameraX's ImageInfo copy; no member is called here). */
public final class ImageMetadata {
    private ImageMetadata() {
    }

    public interface Info {
    }
}
