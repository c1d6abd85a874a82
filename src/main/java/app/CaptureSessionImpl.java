/*
 * Opens a camera capture session and keeps a shared repository's lists of sessions current.
 * openCaptureSession adds this object to the creating list, then asks the device for a session.
 * When the session is configured, the callback stores it, moves this object from the creating list
 * to the open list and completes the completer with null. A failed configuration fails the
 * completer, and a close hands a CameraMetering.RemoveAndDeliver task to the executor.
 */
package app;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

/** A capture session being opened on a camera (CameraX's SynchronizedCaptureSessionBaseImpl); the repository tracks it. */
public final class CaptureSessionImpl implements SessionHandle {
    /** Told when the session has closed. */
    public interface StateCallback {
        void onClosed(SessionHandle session);
    }

    public final SessionRepository repository;
    public final StateCallback stateCallback;
    private final Executor executor;
    public CameraCaptureSession session;

    public CaptureSessionImpl(SessionRepository repository, StateCallback stateCallback, Executor executor) {
        this.repository = repository;
        this.stateCallback = stateCallback;
        this.executor = executor;
    }

    /** Opens the session; completer is set once it is configured, failed when it can't be. */
    Object openCaptureSession(CameraDeviceHandle device, SessionConfig config, final FutureAdapter.CancelSignal completer)
            throws CameraAccessException {
        synchronized (repository.lock) {
            // Registered before the device call, so the repository already lists the session as
            // creating while the device works.
            repository.creatingSessions.add(this);
        }
        device.createCaptureSession(config, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession configured) {
                // Stored before the completer is set, so code that runs on completion can read the
                // configured session.
                session = configured;
                // The remove and the add happen in one hold of the lock, so a reader never sees
                // this object in both lists or in neither.
                synchronized (repository.lock) {
                    repository.creatingSessions.remove(CaptureSessionImpl.this);
                    repository.openSessions.add(CaptureSessionImpl.this);
                }
                completer.set(null);
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession failed) {
                completer.setException(new IllegalStateException("onConfigureFailed"));
            }

            @Override
            public void onClosed(CameraCaptureSession closed) {
                // The close work runs on the executor, not on the camera's callback thread. This
                // object is passed as both arguments.
                executor.execute(new CameraMetering.RemoveAndDeliver(CaptureSessionImpl.this, CaptureSessionImpl.this));
            }
        });
        // The returned value is only a label that contains this object's toString.
        return "openCaptureSession[session=" + this + "]";
    }
}
