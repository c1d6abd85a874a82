package o;

/** Told when a preview implementation has handed its surface to the camera (o.PreviewSurfaceHolder). */
public interface SurfaceListener {
    void onSurfaceProvided();
}
