package terminal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

 class CaptureSessionCompat extends CaptureSessionBase {

    CaptureSessionCompat(CameraCaptureSession session) {
        super(session, null);
    }

    @Override
    public int captureBurstRequests(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return this.session.captureBurstRequests(list, executor, callback);
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return this.session.setSingleRepeatingRequest(request, executor, callback);
    }
}
