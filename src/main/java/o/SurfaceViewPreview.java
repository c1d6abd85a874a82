/*
 * Shows the camera preview in a SurfaceView. A surface request stores the requested resolution and
 * release listener, builds a SurfaceView of that size in the parent, and posts work that hands the
 * request on. The nested SurfaceCallback gives the view's surface to the request only once its
 * size matches the target. On destroy it either closes the camera's surface or fails a request
 * that never got one.
 */
package o;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import app.FutureUtils;

import java.util.Objects;

/** Shows the camera's preview on a SurfaceView (CameraX's SurfaceViewImplementation); o.PreviewSurfaceHelper holds its tasks. */
public final class SurfaceViewPreview extends PreviewSurfaceHolder {
    public SurfaceView surfaceView;

    /**
     * One callback serves every SurfaceView this preview creates; its state is reset only in
     * surfaceDestroyed.
     */
    public final SurfaceCallback surfaceCallback = new SurfaceCallback(this);

    /** Told once the camera no longer uses the surface; cleared after. */
    public SurfaceNotInUseListener releaseCallback;

    public SurfaceViewPreview(FrameLayout parent, SurfaceListener surfaceListener) {
        super(parent, surfaceListener);
    }

    @Override
    final View getPreviewView() {
        return surfaceView;
    }

    @Override
    final void onSurfaceProviderAttached() {
    }

    @Override
    final void onSurfaceRequested(SurfaceRequest request, SurfaceNotInUseListener listener) {
        this.resolution = request.resolution;
        this.releaseCallback = listener;
        createTextureView();
        request.cancellation.future.addListener(new PreviewSurfaceHelper.CompleteRunnable(this),
                MainExecutors.of(surfaceView.getContext()));
        // The request is handed on through post, after this call returns, so the view built above
        // is already in the parent.
        surfaceView.post(new PreviewSurfaceHelper.SurfaceRequestRunnable(this, request));
    }

    /** Puts a new SurfaceView, sized as the request asks, in the parent. */
    @Override
    public final void createTextureView() {
        // Both must be set (onSurfaceRequested sets them) or a NullPointerException stops the view
        // being built.
        Objects.requireNonNull(this.parent);
        Objects.requireNonNull(this.resolution);
        SurfaceView view = new SurfaceView(this.parent.getContext());
        this.surfaceView = view;
        view.setLayoutParams(new FrameLayout.LayoutParams(resolution.getWidth(), resolution.getHeight()));
        // Removing the old views leaves the new SurfaceView as the parent's only child.
        this.parent.removeAllViews();
        this.parent.addView(view);
        view.getHolder().addCallback(surfaceCallback);
    }

    @Override
    final void applySurfaceTexture() {
    }

    @Override
    final PendingResult<Void> getSurfaceFuture() {
        // Nothing is awaited here: the future is already complete with null.
        return FutureUtils.immediateFuture(null);
    }

    /** Hands the SurfaceView's surface to the request once the surface has the requested size. */
    public static final class SurfaceCallback implements SurfaceHolder.Callback {
        public final SurfaceViewPreview preview;
        public SurfaceRequest surfaceRequest;
        public Size targetSize;
        public boolean surfaceProvided;
        private Size currentSize;

        SurfaceCallback(SurfaceViewPreview preview) {
            this.preview = preview;
        }

        /** True when the surface went to the request now. */
        public boolean tryToComplete() {
            Surface surface = preview.surfaceView.getHolder().getSurface();
            // Example: with target 1280x720, a surfaceChanged at 1920x1080 returns false, while a
            // later one at 1280x720 provides the surface. surfaceProvided then blocks any further
            // hand-over.
            if (surfaceProvided || surfaceRequest == null || targetSize == null || !targetSize.equals(currentSize)) {
                return false;
            }
            surfaceRequest.provideSurface(surface, MainExecutors.of(preview.surfaceView.getContext()),
                    new PreviewSurfaceHelper.SurfaceCompleteCallback(this));
            surfaceProvided = true;
            preview.onSurfaceProvided();
            return true;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            currentSize = new Size(width, height);
            tryToComplete();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // A surface already given is closed on the camera's side. An unanswered request is
            // failed instead, so its waiter does not stay pending.
            if (surfaceProvided) {
                if (surfaceRequest != null) {
                    surfaceRequest.deferrableSurface.close();
                }
            } else if (surfaceRequest != null) {
                surfaceRequest.surfaceCompleter.setException(new RequestCancelledException("Surface request will not complete."));
            }
            // Resets so the next request starts with nothing provided and no sizes.
            surfaceProvided = false;
            surfaceRequest = null;
            currentSize = null;
            targetSize = null;
        }
    }
}
