package o;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/** A camera's request for a surface to draw into; Result is how the surface was used (CameraX's SurfaceRequest). */
public final class SurfaceRequest {
    public final Size resolution;

    /** Completed with the Surface that the preview provides, or failed when it will not. */
    public final FutureAdapter.Completer surfaceCompleter = new FutureAdapter.Completer();

    /** Done when the camera no longer wants the surface. */
    public final Cancellation cancellation = new Cancellation();

    /** The camera's side of the surface: it is closed once the camera is done with it. */
    public final PendingSurface deferrableSurface;

    SurfaceRequest(Size resolution, PendingSurface deferrableSurface) {
        this.resolution = resolution;
        this.deferrableSurface = deferrableSurface;
    }

    /**
     * Hands the surface to the camera. The listener is told, on the executor, of the surface's use: used (0) once
     * the camera's surface terminates, or already provided (3) when a surface was given before.
     */
    public void provideSurface(final Surface surface, final Executor executor, final ResultListener listener) {
        if (this.surfaceCompleter.set(surface)) {
            this.deferrableSurface.terminationFuture.addListener(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new SurfaceResult(0, surface));
                }
            }, executor);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new SurfaceResult(3, surface));
                }
            });
        }
    }

    /** The request's cancellation: future is done when the camera stops wanting the surface. */
    public static final class Cancellation {
        private FutureAdapter.Completer completer;

        public final PendingResult<Void> future = FutureAdapter.create(new FutureAdapter.Resolver() {
            @Override
            public Object attachCompleter(FutureAdapter.Completer completer) {
                Cancellation.this.completer = completer;
                return "SurfaceRequest-cancellation";
            }
        });
    }

    /** Told how the provided surface was used. */
    public interface ResultListener {
        void onResult(Result result);
    }

    /** Told when the crop, rotation or target of the camera's frames changes. */
    public interface TransformationListener {
        void onTransformationChanged(TransformationInfo info);
    }

    /** The crop rectangle, rotation and target surface rotation of the camera's frames. */
    public static final class TransformationInfo {
        private final android.graphics.Rect cropRect;
        private final int rotationDegrees;
        private final int surfaceHandle;

        public TransformationInfo(android.graphics.Rect cropRect, int rotationDegrees, int surfaceHandle) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.surfaceHandle = surfaceHandle;
        }

        public android.graphics.Rect getCropRect() {
            return cropRect;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }

        public int getSurfaceHandle() {
            return surfaceHandle;
        }
    }

    public abstract static class Result {
        public abstract int resultCode();

        public abstract Surface surface();
    }
}
