/*
 * Provides two capture-session state callbacks: one that ignores every event, and one that fans
 * each event out to a list of callbacks. The composite copies the list when it is built, so later
 * changes to the caller's list do not reach it. It forwards each of the seven events it overrides
 * to every callback in list order.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** The platform capture-session callbacks o.CompositeSessionStateListener hands on to: none, or several at once. */
final class SessionStateCallbacks {
    /**
     * Private, so only the nested classes are used.
     */
    private SessionStateCallbacks() {
    }

    /** Takes every event and does nothing. */
    static final class NoOpCallback extends CameraCaptureSession.StateCallback {
        /**
         * onConfigured and onConfigureFailed are the platform type's two abstract methods; the
         * other events keep the platform's default bodies.
         */
        @Override
        public void onConfigured(CameraCaptureSession session) {
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
        }
    }

    /** Hands each event to every callback, in list order. */
    static final class CompositeCallback extends CameraCaptureSession.StateCallback {
        /**
         * Its own list, filled once in the constructor and never changed afterwards.
         */
        private final List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>();

        CompositeCallback(List<CameraCaptureSession.StateCallback> callbacks) {
            this.callbacks.addAll(callbacks);
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // A callback that throws ends the loop, so the callbacks after it do not get the
            // event.
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onConfigured(session);
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onConfigureFailed(session);
            }
        }

        @Override
        public void onReady(CameraCaptureSession session) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onReady(session);
            }
        }

        @Override
        public void onActive(CameraCaptureSession session) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onActive(session);
            }
        }

        @Override
        public void onCaptureQueueEmpty(CameraCaptureSession session) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onCaptureQueueEmpty(session);
            }
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onClosed(session);
            }
        }

        /**
         * The surface is handed on unchanged with the session.
         */
        @Override
        public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onSurfacePrepared(session, surface);
            }
        }
    }
}
