// Stand-in for CameraX's androidx.camera.view.PreviewView (Google Maven only; the app's code calls its
// surface provider by a scrambled name): a view finder that takes a preview's surface request and shows nothing.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import o.PreviewUseCase;

public class PreviewView extends FrameLayout {
    public enum ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    /** Whether the preview shows frames (app.CameraStreamStateObserver). */
    public enum StreamState { IDLE, STREAMING }

    private ScaleType scaleType = ScaleType.FILL_CENTER;
    /** The last surface request of the preview shown here; null until a preview is bound. */
    public PreviewUseCase.SurfaceRequest surfaceRequest;

    /** The surface provider to hand to a preview. */
    public final PreviewUseCase.SurfaceProvider initViewTreeOwners = new PreviewUseCase.SurfaceProvider() {
        @Override
        public void onSurfaceRequested(PreviewUseCase.SurfaceRequest request) {
            surfaceRequest = request;
        }
    };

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
