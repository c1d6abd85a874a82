/*
 * Collects small callback objects that connect a camera preview pipeline to its views. Resolvers
 * attach future completers, and listeners and runnables release or hand over preview surfaces.
 * Others update the preview transform, the stream state or the layout. Each keeps its constructor
 * arguments in final fields and acts on them only when the framework invokes the callback.
 */
package o;

import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.view.PreviewView;

import app.CameraStreamStateObserver;
import app.CameraStreamStateObserver$1;
import app.FutureUtils;
import app.InternalCameraHandle;

import java.util.List;

/**
 * apply ignores its input and chains to the future from the owner's converter that waits for the
 * next frame.
 */
public final class PreviewSurfaceHelper implements FutureUtils.AsyncFunction {
    public final CameraStreamStateObserver owner;

    public PreviewSurfaceHelper(CameraStreamStateObserver owner) {
        this.owner = owner;
    }

    @Override
    public final PendingResult apply(Object input) {
        return this.owner.converter.waitForNextFrame();
    }

    /**
     * Fires the preview's release listener and nulls it, so a second run does nothing.
     */
    public static final class CompleteRunnable implements Runnable {
        public final SurfaceViewPreview preview;

        public CompleteRunnable(SurfaceViewPreview preview) {
            this.preview = preview;
        }

        @Override
        public final void run() {
            SurfaceViewPreview preview = this.preview;
            SurfaceNotInUseListener releaseCallback = preview.releaseCallback;
            if (releaseCallback != null) {
                releaseCallback.onSurfaceNotInUse();
                preview.releaseCallback = null;
            }
        }
    }

    public static final class ResultResolver implements FutureAdapter.Resolver {
        public final TextureSurfaceHolder preview;

        public ResultResolver(TextureSurfaceHolder preview) {
            this.preview = preview;
        }

        @Override
        public final Object attachCompleter(FutureAdapter.Completer completer) {
            // Keeps the completer in the preview's completerRef so the frame future can be
            // completed later from elsewhere; the returned string is a fixed label.
            this.preview.completerRef.set(completer);
            return "textureViewImpl_waitForNextFrame";
        }
    }

    /**
     * Hands the surface and completer to provideSurface and returns whatever that call returns.
     */
    public static final class SurfaceResultResolver implements FutureAdapter.Resolver {
        public final TextureSurfaceHolder preview;
        public final Surface surface;

        public SurfaceResultResolver(TextureSurfaceHolder preview, Surface surface) {
            this.preview = preview;
            this.surface = surface;
        }

        @Override
        public final Object attachCompleter(FutureAdapter.Completer completer) {
            TextureSurfaceHolder preview = this.preview;
            Surface surface = this.surface;
            return preview.provideSurface(surface, completer);
        }
    }

    /**
     * Uses the same release-once logic as CompleteRunnable, reaching the preview through the
     * surface callback when a surface request result arrives.
     */
    public static final class SurfaceCompleteCallback implements SurfaceRequest.ResultListener {
        public final SurfaceViewPreview.SurfaceCallback callback;

        public SurfaceCompleteCallback(SurfaceViewPreview.SurfaceCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onResult(SurfaceRequest.Result object) {
            SurfaceViewPreview preview = this.callback.preview;
            SurfaceNotInUseListener releaseCallback = preview.releaseCallback;
            if (releaseCallback != null) {
                releaseCallback.onSurfaceNotInUse();
                preview.releaseCallback = null;
            }
        }
    }

    public static final class CancelCallback implements SurfaceNotInUseListener {
        public final PreviewView.ViewSurfaceProvider provider;
        public final CameraStreamStateObserver owner;
        public final ViewStubCompat compat;

        public CancelCallback(PreviewView.ViewSurfaceProvider provider, CameraStreamStateObserver owner, ViewStubCompat compat) {
            this.provider = provider;
            this.owner = owner;
            this.compat = compat;
        }

        @Override
        public final void onSurfaceNotInUse() {
            PreviewView.ViewSurfaceProvider provider = this.provider;
            CameraStreamStateObserver owner = this.owner;
            ViewStubCompat viewStubCompat = this.compat;
            // The state drops to IDLE only if this owner is still the stored one, so a newer owner
            // that replaced it is not reset.
            if (provider.val$access$001.access$001.compareAndSet(owner, null)) {
                owner.setState(PreviewView.StreamState.IDLE);
            }

            PendingResult<Void> future = owner.pendingFuture;
            if (future != null) {
                // Cancelled without interrupting, then cleared so it is not cancelled again.
                future.cancel(false);
                owner.pendingFuture = null;
            }

            // Detaching the owner stops it from receiving further camera state updates.
            viewStubCompat.getStateObservable().removeObserver(owner);
        }
    }

    /**
     * Completes its future with the surface request result.
     */
    public static final class ResultCallbackAdapter implements SurfaceRequest.ResultListener {
        public final FutureAdapter.Completer completer;

        public ResultCallbackAdapter(FutureAdapter.Completer completer) {
            this.completer = completer;
        }

        @Override
        public final void onResult(SurfaceRequest.Result object) {
            FutureAdapter.Completer completer = this.completer;
            completer.set(object);
        }
    }

    public static final class SurfaceRequestCallback implements SurfaceRequest.TransformationListener {
        public final PreviewView.ViewSurfaceProvider holder;
        public final ViewStubCompat camera;
        public final SurfaceRequest request;

        public SurfaceRequestCallback(PreviewView.ViewSurfaceProvider provider, ViewStubCompat viewStubCompat, SurfaceRequest description) {
            this.holder = provider;
            this.camera = viewStubCompat;
            this.request = description;
        }

        @Override
        public final void onTransformationChanged(SurfaceRequest.TransformationInfo info) {
            PreviewView.ViewSurfaceProvider provider = this.holder;
            ViewStubCompat viewStubCompat = this.camera;
            SurfaceRequest description = this.request;
            int overlayState = viewStubCompat.getCameraState().getValue().intValue();
            // Readout is marked supported only when the camera state value is 0.
            boolean isReadOutSupported = overlayState == 0;
            PreviewTransform transform = provider.val$access$001.addContentView_2;
            Size size = description.resolution;
            // All fields are written before the refresh call below, so it sees one consistent set
            // of crop, rotation, handle, resolution and readout values.
            transform.cropRect = info.getCropRect();
            transform.rotationDegrees = info.getRotationDegrees();
            transform.surfaceHandle = info.getSurfaceHandle();
            transform.resolution = size;
            transform.readOutSupported = isReadOutSupported;
            provider.val$access$001._access$001();
        }
    }

    public static final class CaptureResolver implements FutureAdapter.Resolver {
        public final CameraStreamStateObserver controllerHolder;
        public final InternalCameraHandle controller;
        public final List pendingCallbacks;

        public CaptureResolver(CameraStreamStateObserver holder, InternalCameraHandle controller, List list) {
            this.controllerHolder = holder;
            this.controller = controller;
            this.pendingCallbacks = list;
        }

        @Override
        public final Object attachCompleter(FutureAdapter.Completer completer) {
            CameraStreamStateObserver holder = this.controllerHolder;
            InternalCameraHandle controller = this.controller;
            List pendingCallbacks = this.pendingCallbacks;
            CameraStreamStateObserver$1 callback = new CameraStreamStateObserver$1(holder, completer, controller);
            // Recorded in the shared list and then registered as a session capture callback; the
            // callback holds the completer, so the capture-result future is completed from it.
            pendingCallbacks.add(callback);
            controller.addSessionCaptureCallback(CameraExecutors.directExecutor(), callback);
            return "waitForCaptureResult";
        }
    }

    public static final class LayoutChangeListener implements View.OnLayoutChangeListener {
        public final androidx.camera.view.PreviewView view;

        public LayoutChangeListener(androidx.camera.view.PreviewView previewView) {
            this.view = previewView;
        }

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            androidx.camera.view.PreviewView previewView = this.view;
            boolean sizeChanged;
            // Only a change in width or height counts: moving a view from left 0, right 100 to
            // left 10, right 110 keeps width 100 and is ignored.
            if (right - left != oldRight - oldLeft) {
                sizeChanged = true;
            } else {
                sizeChanged = bottom - top != oldBottom - oldTop;
            }

            if (sizeChanged) {
                previewView._access$001();
                previewView.IconCompatParcelizer(true);
            }
        }
    }

    public static final class SurfaceRequestRunnable implements Runnable {
        public final SurfaceViewPreview preview;
        public final SurfaceRequest request;

        public SurfaceRequestRunnable(SurfaceViewPreview preview, SurfaceRequest description) {
            this.preview = preview;
            this.request = description;
        }

        @Override
        public final void run() {
            SurfaceViewPreview preview = this.preview;
            SurfaceRequest description = this.request;
            SurfaceViewPreview.SurfaceCallback callback = preview.surfaceCallback;
            // A request still pending is failed with RequestCancelledException before being
            // replaced, so its future ends with an error instead of staying open.
            if (callback.surfaceRequest != null) {
                java.lang.String message = "Surface request will not complete.";

                callback.surfaceRequest.surfaceCompleter.setException(new RequestCancelledException(message));
            }

            callback.surfaceRequest = description;
            Size size = description.resolution;
            callback.targetSize = size;
            // The new request starts unprovided. If it cannot complete at once, the holder is
            // fixed to the request's resolution (for example 1280x720) so a surface of that size
            // is created.
            callback.surfaceProvided = false;
            if (!callback.tryToComplete()) {
                callback.preview.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
            }
        }
    }

    public static final class AttrIds {
        /**
         * Each index names a position in ATTRS: 0 is the first entry, 1 the second, 2 the third.
         */
        public static final int THIRD_ATTR_INDEX;
        public static final int SECOND_ATTR_INDEX;
        public static final int FIRST_ATTR_INDEX;
        public static final int[] ATTRS;

        static {
            THIRD_ATTR_INDEX = 2;
            SECOND_ATTR_INDEX = 1;
            FIRST_ATTR_INDEX = 0;
            ATTRS = new int[]{2130969214, 2130969228, 2130969608};
        }
    }

    public static final class CaptureRunnable implements Runnable {
        public final PreviewView.ViewSurfaceProvider provider;
        public final PreviewUseCase.SurfaceRequest request;

        public CaptureRunnable(PreviewView.ViewSurfaceProvider provider, PreviewUseCase.SurfaceRequest description) {
            this.provider = provider;
            this.request = description;
        }

        @Override
        public final void run() {
            PreviewView.ViewSurfaceProvider provider = this.provider;
            PreviewUseCase.SurfaceRequest description = this.request;
            // Passes the request on to the provider's onSurfaceRequested when run.
            provider.val$access$001.initViewTreeOwners.onSurfaceRequested(description);
        }
    }
}
