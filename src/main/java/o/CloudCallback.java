/*
 * Reports the outcome of a cloud request future to the static callback held by
 * onDetachedFromWindow, if one is set. On failure it logs the error, then calls onRequestFailed
 * and onRequestFinished; on success it calls only onRequestFinished.
 */
package o;

final class CloudCallback implements FutureCallback {
    @Override
    public final void IconCompatParcelizer(Throwable throwable) {
        AppUtils.logError(true, "cloud handler", "cloud error" + throwable.getMessage());
        // The callback is read again for each call, so clearing it between calls is tolerated only
        // partly.
        if (onDetachedFromWindow.getCallback() != null) {
            onDetachedFromWindow.getCallback().onRequestFailed();
            onDetachedFromWindow.getCallback().onRequestFinished();
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object result) {
        if (onDetachedFromWindow.getCallback() != null) {
            onDetachedFromWindow.getCallback().onRequestFinished();
        }
    }
}
