package o;

import android.view.Surface;

/** A surface that may come later (CameraX's DeferrableSurface). */
public abstract class SurfaceSource {
    public abstract PendingResult<Surface> requestSurface();
}
