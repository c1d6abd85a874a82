package o;

import android.hardware.camera2.CameraCaptureSession;

/** The camera2 capture session behind a CaptureSession. */
public final class CaptureSessionHandle {
    public final CameraCaptureSession session;

    public CaptureSessionHandle(CameraCaptureSession session) {
        this.session = session;
    }
}
