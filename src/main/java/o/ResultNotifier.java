/*
 * A Runnable that reports a stored OperationView.Result to its callback. It calls onSuccess when
 * the result succeeded and onFailure with the error message otherwise. It does nothing when the
 * callback is null, or, on failure, when the message is null.
 */
package o;

public final class ResultNotifier implements Runnable {
    private OperationView.Result target;

    public ResultNotifier(OperationView.Result twoWayView) {
        this.target = twoWayView;
    }

    @Override
    public final void run() {

        OperationView.Result target = this.target;
        Log2.checkNotNull(target, "");


        if (target.succeeded) {
            if (target.callback != null) {
                target.callback.onSuccess();
            }
        } else if (target.errorMessage != null && target.callback != null) {
            target.callback.onFailure(target.errorMessage);
        }
    }

    /** Told how a print run ended: its result code (-1 when it failed). */
    public interface ResultListener {
        void onFinish(int result);
    }
}
