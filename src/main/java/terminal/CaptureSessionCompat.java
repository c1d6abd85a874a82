/*
 * Adapts a CameraCaptureSession to the CameraSessionImpl base, sending burst and repeating
 * captures to the session's Executor-taking request methods so that capture callbacks run on the
 * Executor the caller supplies.
 */
package terminal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;
import o.CameraSessionImpl;

 class CaptureSessionCompat extends CameraSessionImpl {

    CaptureSessionCompat(CameraCaptureSession session) {
        super(session, null);
    }

    @Override
    public int captureBurst(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // Returns the sequence id that the session assigns to this burst.
        return this.session.captureBurstRequests(list, executor, callback);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return this.session.setSingleRepeatingRequest(request, executor, callback);
    }
}
