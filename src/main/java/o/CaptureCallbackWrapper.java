package o;

import android.hardware.camera2.CameraCaptureSession;

/** A camera2 session capture callback carried as a request's capture callback (CameraX's CaptureCallbackContainer). */
final class CaptureCallbackWrapper extends CaptureCallbackBase {
    final CameraCaptureSession.CaptureCallback sessionCallback;

    CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback sessionCallback) {
        if (sessionCallback == null) {
            throw new NullPointerException("captureCallback is null");
        }
        this.sessionCallback = sessionCallback;
    }
}
