package o;

import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

/** A way of showing the camera's preview in a layout (CameraX's PreviewViewImplementation); o.TextureSurfaceHolder is one. */
public abstract class PreviewSurfaceHolder {
    public Size resolution;

    public final FrameLayout parent;

    private final SurfaceListener surfaceListener;

    PreviewSurfaceHolder(FrameLayout parent, SurfaceListener surfaceListener) {
        this.parent = parent;
        this.surfaceListener = surfaceListener;
    }

    abstract View getPreviewView();

    abstract void onSurfaceProviderAttached();

    abstract void onSurfaceRequested(SurfaceRequest request, SurfaceNotInUseListener listener);

    public abstract void createTextureView();

    abstract void applySurfaceTexture();

    /** Done on the next frame shown. */
    abstract PendingResult<Void> getSurfaceFuture();

    /** Tells the listener that the surface is now with the camera. */
    final void onSurfaceProvided() {
        this.surfaceListener.onSurfaceProvided();
    }
}
