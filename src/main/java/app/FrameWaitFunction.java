/*
 * Two links of a camera start-up chain. Resolver registers a capture callback built around the
 * completer on the camera. The function, chained after it, ignores its Void input and hands back
 * the observer's converter future for the next frame.
 */
package app;

import java.util.List;

import o.CameraExecutors;
import o.CameraHandle;
import o.FutureAdapter;
import o.PendingResult;

/** Once the camera gave a capture result, waits for the preview's next frame (app.CameraStreamStateObserver). */
final class FrameWaitFunction implements FutureUtils.AsyncFunction<Void, Void> {
    private final CameraStreamStateObserver observer;

    FrameWaitFunction(CameraStreamStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public PendingResult<Void> apply(Void input) {
        // The returned future carries the wait, not this call, so a transformAsync chain settles
        // only when that future does.
        return observer.converter.waitForNextFrame();
    }

    /** Completes once the camera's first capture result comes (app.CameraStreamStateObserver$1), its callback kept in callbacks. */
    static final class Resolver implements FutureAdapter.Resolver {
        private final CameraStreamStateObserver observer;
        private final CameraHandle camera;
        private final List callbacks;

        Resolver(CameraStreamStateObserver observer, CameraHandle camera, List callbacks) {
            this.observer = observer;
            this.camera = camera;
            this.callbacks = callbacks;
        }

        @Override
        public Object attachCompleter(FutureAdapter.Completer completer) {
            CameraStreamStateObserver$1 callback = new CameraStreamStateObserver$1(observer, completer, camera);
            // Kept in callbacks as well as registered, so whoever owns that list can reach each
            // callback added here.
            callbacks.add(callback);
            ((InternalCameraHandle) camera).addSessionCaptureCallback(CameraExecutors.directExecutor(), callback);
            return "waitForCaptureResult";
        }
    }
}
