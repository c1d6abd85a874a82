// Stand-in for CameraX's androidx.camera.view.PreviewView (Google Maven only; the app's code calls its
// surface provider by a scrambled name): a view finder that takes a preview's surface request and shows nothing.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import o.PreviewTransform;
import o.PreviewUseCase;

public class PreviewView extends FrameLayout {
    public enum ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    /** Whether the preview shows frames (app.CameraStreamStateObserver). */
    public enum StreamState { IDLE, STREAMING }

    private ScaleType scaleType = ScaleType.FILL_CENTER;
    /** The last surface request of the preview shown here; null until a preview is bound. */
    public PreviewUseCase.SurfaceRequest surfaceRequest;

    /** The surface provider to hand to a preview. */
    public final ViewSurfaceProvider initViewTreeOwners = new ViewSurfaceProvider();

    /** The stream-state observer of the camera now shown (o.PreviewSurfaceHelper clears it). */
    public final AtomicReference<app.CameraStreamStateObserver> access$001 = new AtomicReference<>();

    /** How the camera's frames fit this view. */
    public final PreviewTransform addContentView_2 = new PreviewTransform();

    /** This view's surface provider: keeps the request of the preview shown here. */
    public final class ViewSurfaceProvider implements PreviewUseCase.SurfaceProvider {
        public final PreviewView val$access$001 = PreviewView.this;

        @Override
        public void onSurfaceRequested(PreviewUseCase.SurfaceRequest request) {
            surfaceRequest = request;
        }
    }

    /** Lays the preview out again after a change of its transform or size. */
    public void _access$001() {
        requestLayout();
    }

    /** Attaches to a camera controller once one is set; this stand-in takes none. */
    public void IconCompatParcelizer(boolean shouldFailSilently) {
    }

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }
}
