package o;

import android.hardware.camera2.CameraCaptureSession;

/** camera2 capture callbacks (CameraX's CameraCaptureCallbacks). */
final class CaptureCallbacks {
    private CaptureCallbacks() {
    }

    /** Hears every capture event and does nothing. */
    static final class EmptyCallback extends CameraCaptureSession.CaptureCallback {
    }
}
