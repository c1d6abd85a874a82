/*
 * Removes a capture listener from the pipeline once the awaited result settles, whatever the
 * outcome. On failure it also passes the throwable on to the cancel signal. Success leaves the
 * signal as it is.
 */
package o;

public final class ListenerRemovalCallback implements ResultCallback
{
    final FutureAdapter.CancelSignal cancelSignal;
    final CapturePipeline.CaptureListener listener;
    final CapturePipeline adapter;

    public ListenerRemovalCallback(CapturePipeline adapter, CapturePipeline.CaptureListener listener, FutureAdapter.CancelSignal cancelSignal) {
        this.adapter = adapter;
        this.listener = listener;
        this.cancelSignal = cancelSignal;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        adapter.removeCaptureListener(listener);
        cancelSignal.setException(throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        adapter.removeCaptureListener(listener);
    }
}
