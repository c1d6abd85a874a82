package o;

/** An image that the camera hands to analysis (CameraX's ImageProxy). */
public interface ImageFrame {
}
