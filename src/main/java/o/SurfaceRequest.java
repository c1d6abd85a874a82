package o;

import android.view.Surface;

/** A camera's request for a surface to draw into; Result is how the surface was used (CameraX's SurfaceRequest). */
public final class SurfaceRequest {
    private SurfaceRequest() {
    }

    public abstract static class Result {
        public abstract int resultCode();

        public abstract Surface surface();
    }
}
