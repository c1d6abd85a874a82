package o;

import android.hardware.camera2.CameraCaptureSession;

/** The camera2 capture session behind a CaptureSession. */
public final class CaptureSessionHandle {
    public final CameraCaptureSession session;

    public CaptureSessionHandle(CameraCaptureSession session) {
        this.session = session;
    }

    /** The camera2 session, as the platform callbacks take it. */
    public CameraCaptureSession toCameraCaptureSession() {
        return session;
    }
}
