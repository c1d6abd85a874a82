/*
 * Forwards every task completion, whatever its outcome, to a listener on the given executor,
 * passing the task itself along.
 */
package app;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class CompleteCompletionListener<TResult> implements TaskCompletionListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @Nullable
    CompleteListener<TResult> listener;

    public CompleteCompletionListener(Executor executor, CompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(AsyncResult<TResult> task) {
        // Skips scheduling when the listener is already null; the runnable rechecks under the same
        // lock before calling it.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteListenerRunnable(this, task));
    }
}
