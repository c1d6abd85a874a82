/*
 * Adapts camera2 capture sessions so their callbacks arrive through an Executor. Impl abstracts
 * burst and repeating requests that take an executor. ExecutorCallback is a capture callback that
 * re-posts every event to a wrapped callback on that executor.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

/** A camera2 capture session that takes its callbacks on an Executor on every API level (CameraX's CameraCaptureSessionCompat). */
public final class CaptureSessionHelper {
    private CaptureSessionHelper() {
    }

    /** One way to reach the session: by a Handler before API 28 (CameraSessionImpl), by an Executor from 28 on. */
    public interface Impl {
        /**
         * Answers the camera2 session that the requests run on.
         */
        CameraCaptureSession unwrap();

        /**
         * Both request methods declare CameraAccessException, so a caller must handle a camera
         * that the service can no longer reach.
         */
        int captureBurst(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback)
                throws CameraAccessException;

        int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback)
                throws CameraAccessException;
    }

    /** Hands each capture callback on to the wrapped one on the executor. */
    public static final class ExecutorCallback extends CameraCaptureSession.CaptureCallback {
        private final Executor executor;
        final CameraCaptureSession.CaptureCallback callback;

        /**
         * The executor decides the thread and the order of every forwarded call; with the direct
         * executor this wrapper is a plain pass-through on camera2's thread.
         */
        public ExecutorCallback(Executor executor, CameraCaptureSession.CaptureCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onCaptureStarted(final CameraCaptureSession session, final CaptureRequest request, final long timestamp,
                final long frameNumber) {
            // The arguments are captured as finals, and the call runs later on the executor, not
            // on the camera2 thread that delivered it.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureStarted(session, request, timestamp, frameNumber);
                }
            });
        }

        @Override
        public void onCaptureProgressed(final CameraCaptureSession session, final CaptureRequest request,
                final CaptureResult partialResult) {
            // If the executor runs tasks concurrently, a partial result can reach the callback
            // after the completed result of the same request.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureProgressed(session, request, partialResult);
                }
            });
        }

        @Override
        public void onCaptureCompleted(final CameraCaptureSession session, final CaptureRequest request,
                final TotalCaptureResult result) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureCompleted(session, request, result);
                }
            });
        }

        @Override
        public void onCaptureFailed(final CameraCaptureSession session, final CaptureRequest request,
                final CaptureFailure failure) {
            // Failures go through the same executor, so they keep their order among the other
            // events only as far as the executor keeps its tasks in order.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureFailed(session, request, failure);
                }
            });
        }

        @Override
        public void onCaptureSequenceCompleted(final CameraCaptureSession session, final int sequenceId, final long frameNumber) {
            // Only ids and frame numbers are passed; frameNumber is the last frame of the finished
            // sequence.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
                }
            });
        }

        @Override
        public void onCaptureSequenceAborted(final CameraCaptureSession session, final int sequenceId) {
            // camera2 sends this when a sequence ends before any result or failure of it was
            // reported, so there is no frame number to pass on.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureSequenceAborted(session, sequenceId);
                }
            });
        }

        @Override
        public void onCaptureBufferLost(final CameraCaptureSession session, final CaptureRequest request, final Surface target,
                final long frameNumber) {
            // The Surface that missed its frame is handed on unchanged, along with that frame's
            // number.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureBufferLost(session, request, target, frameNumber);
                }
            });
        }
    }
}
