/*
 * Forwards a task's failure to a listener on the given executor; tasks that succeeded or were
 * canceled are ignored.
 */
package app;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class FailureCompletionListener<TResult> implements TaskCompletionListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @Nullable
    FailureListener listener;

    public FailureCompletionListener(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(AsyncResult<TResult> task) {
        // Failure here means neither successful nor canceled, so a cancellation never reaches the
        // failure listener.
        if (!(task.isSuccessful() || task.isCanceled())) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureListenerRunnable(this, task));
        }
    }
}
