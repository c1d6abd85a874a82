package app;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;

/** An open camera that capture sessions are made on (CameraX's CameraDeviceCompat). */
public final class CameraDeviceHandle {
    public final CameraDevice device;
    private final Handler handler;

    public CameraDeviceHandle(CameraDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    @SuppressWarnings("deprecation")
    void createCaptureSession(SessionConfig config, CameraCaptureSession.StateCallback callback) throws CameraAccessException {
        device.createCaptureSession(config.outputs, callback, handler);
    }
}
