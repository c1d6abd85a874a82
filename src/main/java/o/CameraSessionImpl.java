/*
 * Adapts a CameraCaptureSession to the CaptureSessionHelper.Impl interface. Callers pass an
 * Executor and a callback, while the platform calls still take a Handler. wrap stores that Handler
 * in a HandlerHolder. Each capture call wraps the executor and callback in
 * CaptureSessionHelper.ExecutorCallback and forwards the request with the stored handler.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CameraSessionImpl implements CaptureSessionHelper.Impl {
    protected final CameraCaptureSession session;

    /**
     * Typed as Object but cast to HandlerHolder in both capture methods, so those methods require
     * an instance built through wrap or given a HandlerHolder.
     */
    final Object holder;

    protected CameraSessionImpl(CameraCaptureSession session, Object ex) {
        // A null session fails here with NullPointerException at construction; holder is stored
        // unchecked.
        this.session = Objects.requireNonNull(session);
        this.holder = ex;
    }

    static CaptureSessionHelper.Impl wrap(CameraCaptureSession cameraCaptureSession, Handler handler) {
        return new CameraSessionImpl(cameraCaptureSession, new HandlerHolder(handler));
    }

    @Override
    public CameraCaptureSession unwrap() {
        return this.session;
    }

    @Override
    public int captureBurst(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        CaptureSessionHelper.ExecutorCallback wrapped = new CaptureSessionHelper.ExecutorCallback(executor, captureCallback);
        CameraCaptureSession camera = this.session;
        // Returns the capture sequence id produced by the platform session for this burst.
        return camera.captureBurst(list, wrapped, ((HandlerHolder)this.holder).handler);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        CaptureSessionHelper.ExecutorCallback wrapped = new CaptureSessionHelper.ExecutorCallback(executor, captureCallback);
        CameraCaptureSession camera = this.session;
        // Replaces any repeating request already active on the session and returns its sequence
        // id.
        return camera.setRepeatingRequest(captureRequest, wrapped, ((HandlerHolder)this.holder).handler);
    }

    static class HandlerHolder {
        final Handler handler;

        HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }
}
