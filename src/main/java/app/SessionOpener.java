package app;

import android.hardware.camera2.CameraDevice;

import o.PendingResult;

/** Opens a capture session on a camera with the given surfaces (CameraX's SynchronizedCaptureSession.Opener). */
public interface SessionOpener {
    PendingResult<Void> createSession(CameraDevice cameraDevice, SessionConfig config);
}
