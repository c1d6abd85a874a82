package o;

/** Told when the preview's surface is no longer used, so its texture may go (CameraX's OnSurfaceNotInUseListener). */
public interface SurfaceNotInUseListener {
    void onSurfaceNotInUse();
}
