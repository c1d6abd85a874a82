package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * A camera control's implementation side (CameraX's Camera2CameraControlImpl) as o.Camera2CameraControl
 * uses it: its executor, the listeners of capture results, and the session update that applies the
 * control's capture request options. It makes its o.Camera2CameraControl. No camera device stands behind it:
 * an update hands the options it applied to the listeners as the result of the next capture.
 */
public final class CameraControlImpl {
    public final Executor executor;
    public final Camera2CameraControl control;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    /** The session's capture callbacks (o.ResourceTrackHandler.PostTask adds to it). */
    public final CaptureCallbackSet state = new CaptureCallbackSet();
    /** The options the session runs with since the last update. */
    CaptureRequestOptions sessionOptions;

    public CameraControlImpl(Executor executor) {
        this.executor = executor;
        this.control = new Camera2CameraControl(this, executor);
        callbacks.add(control.writeCallback);
    }

    public void addCaptureResultListener(Callback callback) {
        callbacks.add(callback);
    }

    /** Runs the session with the control's current options (updateSessionConfigSynchronous). */
    void updateSessionConfig() {
        sessionOptions = control.snapshot();
        for (Callback callback : callbacks) {
            if (callback.onCaptureResult(sessionOptions)) {
                callbacks.remove(callback);
            }
        }
    }

    /** Told of each capture result (CaptureResultListener); true to be removed. */
    public interface Callback {
        boolean onCaptureResult(CaptureRequestOptions result);
    }
}
