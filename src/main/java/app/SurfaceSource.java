package app;

/** A surface a capture session may draw into (app.CameraMetering.SurfaceListCallback.unwrap). */
public interface SurfaceSource {
    boolean isAvailable();
}
