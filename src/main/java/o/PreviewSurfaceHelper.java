package o;

import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.view.PreviewView$5;

import java.util.List;

public final class PreviewSurfaceHelper implements AsyncFunction {
    public final PreviewImplHolder owner;

    public PreviewSurfaceHelper(PreviewImplHolder owner) {
        this.owner = owner;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return this.owner.implementation.waitForNextFrame();
    }

    public static final class CompleteRunnable implements Runnable {
        public final SurfaceViewPreview preview;

        public CompleteRunnable(SurfaceViewPreview preview) {
            this.preview = preview;
        }

        @Override
        public final void run() {
            SurfaceViewPreview preview = this.preview;
            SurfaceLifecycle.CancelSignal releaseCallback = preview.releaseCallback;
            if (releaseCallback != null) {
                releaseCallback.onSurfaceReleased();
                preview.releaseCallback = null;
            }
        }
    }

    public static final class ResultResolver implements FutureAdapter.Resolver {
        public final TexturePreview preview;

        public ResultResolver(TexturePreview preview) {
            this.preview = preview;
        }

        @Override
        public final Object attachCompleter(FutureAdapter.Completer completer) {
            this.preview.nextFrameCompleter.set(completer);
            return "textureViewImpl_waitForNextFrame";
        }
    }

    public static final class SurfaceResultResolver implements FutureAdapter.Resolver {
        public final TexturePreview preview;
        public final Surface surface;

        public SurfaceResultResolver(TexturePreview preview, Surface surface) {
            this.preview = preview;
            this.surface = surface;
        }

        @Override
        public final Object attachCompleter(FutureAdapter.Completer completer) {
            TexturePreview preview = this.preview;
            Surface surface = this.surface;
            return preview.attachSurface(surface, completer);
        }
    }

    public static final class SurfaceCompleteCallback implements ResultCallback {
        public final SurfaceViewPreview.SurfaceCallback callback;

        public SurfaceCompleteCallback(SurfaceViewPreview.SurfaceCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onResult(Object object) {
            SurfaceViewPreview preview = this.callback.this$0;
            SurfaceLifecycle.CancelSignal releaseCallback = preview.releaseCallback;
            if (releaseCallback != null) {
                releaseCallback.onSurfaceReleased();
                preview.releaseCallback = null;
            }
        }
    }

    public static final class CancelCallback implements SurfaceLifecycle.CancelSignal {
        public final PreviewView$5 provider;
        public final PreviewImplHolder owner;
        public final ViewStubCompat compat;

        public CancelCallback(PreviewView$5 provider, PreviewImplHolder owner, ViewStubCompat compat) {
            this.provider = provider;
            this.owner = owner;
            this.compat = compat;
        }

        @Override
        public final void onSurfaceReleased() {
            PreviewView$5 provider = this.provider;
            PreviewImplHolder owner = this.owner;
            ViewStubCompat viewStubCompat = this.compat;
            if (provider.val$access$001.access$001.compareAndSet(owner, null)) {
                owner.updateStreamState(androidx.camera.view.PreviewView._001.IDLE);
            }

            ListenableFuture<Void> future = owner.flowFuture;
            if (future != null) {
                future.cancel(false);
                owner.flowFuture = null;
            }

            viewStubCompat.getStateObservable().removeObserver(owner);
        }
    }

    public static final class ResultCallbackAdapter implements ResultCallback {
        public final FutureAdapter.Completer completer;

        public ResultCallbackAdapter(FutureAdapter.Completer completer) {
            this.completer = completer;
        }

        @Override
        public final void onResult(Object object) {
            FutureAdapter.Completer completer = this.completer;
            completer.set((SurfaceRequestCallbackBase.Result) object);
        }
    }

    public static final class SurfaceRequestCallback implements SurfaceRequestCallbackBase.TransformationListener {
        public final PreviewView$5 holder;
        public final ViewStubCompat camera;
        public final SurfaceRequestCallbackBase request;

        public SurfaceRequestCallback(PreviewView$5 provider, ViewStubCompat viewStubCompat, SurfaceRequestCallbackBase description) {
            this.holder = provider;
            this.camera = viewStubCompat;
            this.request = description;
        }

        @Override
        public final void onTransformationChanged(SurfaceRequestCallbackBase.TransformationInfo info) {
            PreviewView$5 provider = this.holder;
            ViewStubCompat viewStubCompat = this.camera;
            SurfaceRequestCallbackBase description = this.request;
            int overlayState = viewStubCompat.getCameraState().getValue().intValue();
            boolean isReadOutSupported = overlayState == 0;
            CaptureResult transform = provider.val$access$001.addContentView_2;
            Size size = description.resolution;
            transform.cropRect = info.getCropRect();
            transform.rotationDegrees = info.getRotationDegrees();
            transform.surfaceHandle = info.getSurfaceHandle();
            transform.resolution = size;
            transform.readOutSupported = isReadOutSupported;
            provider.val$access$001._access$001();
        }
    }

    public static final class CaptureResolver implements FutureAdapter.Resolver {
        public final PreviewImplHolder controllerHolder;
        public final CameraController controller;
        public final List pendingCallbacks;

        public CaptureResolver(PreviewImplHolder holder, CameraController controller, List list) {
            this.controllerHolder = holder;
            this.controller = controller;
            this.pendingCallbacks = list;
        }

        @Override
        public final Object attachCompleter(FutureAdapter.Completer completer) {
            PreviewImplHolder holder = this.controllerHolder;
            CameraController controller = this.controller;
            List pendingCallbacks = this.pendingCallbacks;
            CaptureCallback callback = new CaptureCallback(holder, completer, controller);
            pendingCallbacks.add(callback);
            ((CaptureCallbackHost) controller).addCaptureCallback(CameraRequests.defaultRequest(), callback);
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
        public final SurfaceRequestCallbackBase request;

        public SurfaceRequestRunnable(SurfaceViewPreview preview, SurfaceRequestCallbackBase description) {
            this.preview = preview;
            this.request = description;
        }

        @Override
        public final void run() {
            SurfaceViewPreview preview = this.preview;
            SurfaceRequestCallbackBase description = this.request;
            SurfaceViewPreview.SurfaceCallback callback = preview.surfaceCallback;
            if (callback.surfaceRequest != null) {
                java.lang.String message = "Surface request will not complete.";

                callback.surfaceRequest.surfaceCompleter.setException(new Camera2Config$DefaultProvider._001(message));
            }

            callback.surfaceRequest = description;
            Size size = description.resolution;
            callback.targetSize = size;
            callback.surfaceProvided = false;
            if (!callback.tryToComplete()) {
                callback.this$0.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
            }
        }
    }

    public static final class AttrIds {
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
        public final PreviewView$5 provider;
        public final SurfaceRequestCallbackBase request;

        public CaptureRunnable(PreviewView$5 provider, SurfaceRequestCallbackBase description) {
            this.provider = provider;
            this.request = description;
        }

        @Override
        public final void run() {
            PreviewView$5 provider = this.provider;
            SurfaceRequestCallbackBase description = this.request;
            provider.val$access$001.initViewTreeOwners.onSurfaceRequested(description);
        }
    }
}
