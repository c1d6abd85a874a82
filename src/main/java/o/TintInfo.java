/*
 * Holds tint fields for a color list and a mode with their flags, plus a process-wide
 * AtomicReference to a StateRegistry.Entry and two camera capture callbacks. The no-op callback
 * ignores every event. The composite forwards each event to the callbacks it was given, leaving
 * out no-op ones and keeping their list order.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TintInfo {

    /**
     * Shared by every user of the class and null until set; AtomicReference gives atomic reads and
     * swaps across threads.
     */
    public static final AtomicReference<StateRegistry.Entry> current = new AtomicReference<>(null);
    public boolean hasTintList;
    public boolean hasTintMode;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    /**
     * Besides ignoring each event, this type marks entries that CompositeCaptureCallback leaves
     * out, so a no-op member adds no dispatch.
     */
    static final class NoOpCaptureCallback extends CameraCaptureSession.CaptureCallback {
        public final void onCaptureBufferLost(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frame) {
        }

        public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        }

        public final void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        }

        public final void onCaptureProgressed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
        }

        public final void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int sequenceId) {
        }

        public final void onCaptureSequenceCompleted(CameraCaptureSession cameraCaptureSession, int sequenceId, long frameNumber) {
        }

        public final void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
        }
    }

    public static final class CompositeCaptureCallback extends CameraCaptureSession.CaptureCallback {
        /**
         * The composite fills its own list once in the constructor, so later changes to the
         * caller's list do not reach it.
         */
        private final List<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();

        public CompositeCaptureCallback(List<CameraCaptureSession.CaptureCallback> callbacks) {
            for (CameraCaptureSession.CaptureCallback captureCallback : callbacks) {
                // Only NoOpCaptureCallback instances are dropped; any other entry is kept,
                // including a null one.
                if (!(captureCallback instanceof NoOpCaptureCallback)) {
                    this.callbacks.add(captureCallback);
                }
            }
        }

        public final void onCaptureBufferLost(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frame) {
            // Lost buffers are reported to each kept callback in list order. An exception from one
            // callback stops the ones after it; the other events below behave the same way.
            for (CameraCaptureSession.CaptureCallback captureBufferLost : this.callbacks) {
                captureBufferLost.onCaptureBufferLost(cameraCaptureSession, captureRequest, surface, frame);
            }
        }

        public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
            // Each callback receives the same session, request and total result objects; none are
            // copied.
            for (CameraCaptureSession.CaptureCallback captureCompleted : this.callbacks) {
                captureCompleted.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
            }
        }

        public final void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
            // Failures reach the callbacks in the same order as every other event, so callbacks
            // see a consistent sequence.
            for (CameraCaptureSession.CaptureCallback captureFailed : this.callbacks) {
                captureFailed.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
            }
        }

        public final void onCaptureProgressed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
            // Partial results are forwarded as they come, with no merging or filtering by the
            // composite.
            for (CameraCaptureSession.CaptureCallback captureProgressed : this.callbacks) {
                captureProgressed.onCaptureProgressed(cameraCaptureSession, captureRequest, captureResult);
            }
        }

        public final void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int sequenceId) {
            // The aborted sequence id is passed unchanged to every kept callback.
            for (CameraCaptureSession.CaptureCallback captureSequenceAborted : this.callbacks) {
                captureSequenceAborted.onCaptureSequenceAborted(cameraCaptureSession, sequenceId);
            }
        }

        public final void onCaptureSequenceCompleted(CameraCaptureSession cameraCaptureSession, int sequenceId, long frameNumber) {
            // The sequence id and last frame number are passed unchanged.
            for (CameraCaptureSession.CaptureCallback captureSequenceCompleted : this.callbacks) {
                captureSequenceCompleted.onCaptureSequenceCompleted(cameraCaptureSession, sequenceId, frameNumber);
            }
        }

        public final void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
            // Start events carry the timestamp and frame number straight through to each callback.
            for (CameraCaptureSession.CaptureCallback captureStarted : this.callbacks) {
                captureStarted.onCaptureStarted(cameraCaptureSession, captureRequest, timestamp, frameNumber);
            }
        }
    }
}
