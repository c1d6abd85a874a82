package o;

/** A source of camera frames (CameraX's ImageReaderProxy as analysis reads it). */
public final class FrameSource {
    private FrameSource() {
    }

    /** Told of each new frame. */
    public interface Listener {
        void onFrame(ImageFrame frame);
    }
}
