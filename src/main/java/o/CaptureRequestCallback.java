/*
 * Turns the outcome of one capture request into a cancel signal's result. Completion completes the
 * signal with null, while failure and cancellation complete it exceptionally with distinct
 * exception types.
 */
package o;

public final class CaptureRequestCallback extends CaptureCallbackBase {
    final FutureAdapter.CancelSignal cancelSignal;
    final CapturePipeline adapter;

    public CaptureRequestCallback(CapturePipeline adapter, FutureAdapter.CancelSignal cancelSignal) {
        this.adapter = adapter;
        this.cancelSignal = cancelSignal;
    }

    @Override
    public final void onCaptureCompleted(CaptureResultData result) {
        cancelSignal.complete(null);
    }

    @Override
    public final void onCaptureFailed(CaptureFailureInfo failure) {
        // The failure reason is put into the message so callers can tell failures apart.
        cancelSignal.setException(new CapturePipeline.CaptureFailedException("Capture request failed with reason " + failure.reason));
    }

    @Override
    public final void onCaptureCancelled() {
        cancelSignal.setException(new CaptureCancelledException("Capture request is cancelled because camera is closed"));
    }
}
