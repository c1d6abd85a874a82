package o;

/**
 * Settles the signal from the capture outcome. Completion sets null; failure and cancellation set
 * an exception, and cancellation is reported as the camera closing.
 */
public final class CaptureRequestCallback extends CaptureCallbackBase {
    final FutureBridge.CancelSignal cancelSignal;
    final CapturePipeline adapter;

    public CaptureRequestCallback(CapturePipeline adapter, FutureBridge.CancelSignal cancelSignal) {
        this.adapter = adapter;
        this.cancelSignal = cancelSignal;
    }

    @Override
    public final void onCaptureCompleted(CaptureResultData result) {
        cancelSignal.set(null);
    }

    @Override
    public final void onCaptureFailed(CaptureFailureInfo failure) {
        cancelSignal.setException(new CapturePipeline.CaptureFailedException("Capture request failed with reason " + failure.reason));
    }

    @Override
    public final void onCaptureCancelled() {
        cancelSignal.setException(new CaptureCancelledException("Capture request is cancelled because camera is closed"));
    }
}
