package o;

import android.hardware.camera2.CaptureResult;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The steps of a still capture (CameraX's Camera2CapturePipeline): its listeners of capture results and the 3A check. */
public final class CapturePipeline {
    private final Set<CaptureListener> listeners = new CopyOnWriteArraySet<>();

    public void removeCaptureListener(CaptureListener listener) {
        listeners.remove(listener);
    }

    /** Whether focus, exposure and white balance have settled in result; a state the camera doesn't tell counts as settled. */
    public static boolean is3AConverged(CaptureResultData result) {
        if (result == null) {
            return false;
        }
        Integer focus = result.getFocusState();
        boolean focused = focus == null || focus == CaptureResult.CONTROL_AF_STATE_INACTIVE
                || focus == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED || focus == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED
                || focus == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || focus == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        Integer exposure = result.getExposureState();
        boolean exposed = exposure == null || exposure == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || exposure == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || exposure == CaptureResult.CONTROL_AE_STATE_LOCKED;
        Integer balance = result.getWhiteBalanceState();
        boolean balanced = balance == null || balance == CaptureResult.CONTROL_AWB_STATE_CONVERGED
                || balance == CaptureResult.CONTROL_AWB_STATE_LOCKED;
        return focused && exposed && balanced;
    }

    /** Settles the signal from a capture's outcome: done, or failed with the outcome's error. */
    public static void complete(FutureAdapter.CancelSignal signal, CaptureOutcome outcome) {
        if (outcome.failure == null) {
            signal.complete(null);
        } else {
            signal.setException(outcome.failure);
        }
    }

    /** Told of each capture result while a step waits. */
    public interface CaptureListener {
        boolean onCaptureResult(CaptureResultData result);
    }

    /** A step's wait for a capture result that meets its check. */
    public static final class ResultWaiter {
        private ResultWaiter() {
        }

        /** The check of one result: null goes on waiting, anything else ends the wait with it. */
        public interface ResultChecker {
            Object check(CaptureResultData result);
        }
    }

    /** A capture request that the camera failed. */
    public static final class CaptureFailedException extends Exception {
        public CaptureFailedException(java.lang.String message) {
            super(message);
        }
    }
}
