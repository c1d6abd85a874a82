package app;

import java.util.concurrent.Executor;

import o.CameraHandle;
import o.CaptureCallbackBase;

/** A camera whose capture results can be listened to (CameraX's CameraInternal as app.CameraStreamStateObserver uses it). */
public interface InternalCameraHandle extends CameraHandle {
    void addSessionCaptureCallback(Executor executor, CaptureCallbackBase callback);

    void removeCaptureCallback(CaptureCallbackBase callback);
}
