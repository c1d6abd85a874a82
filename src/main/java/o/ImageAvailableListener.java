package o;

/** Told when a SurfaceImageReader has a new image (CameraX's ImageReaderProxy.OnImageAvailableListener). */
public interface ImageAvailableListener {
    void onImageAvailable(SurfaceImageReader reader);
}
