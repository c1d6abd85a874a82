/*
 * Forwards a task's cancellation to a listener on the given executor, ignoring tasks that finished
 * any other way.
 */
package app;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class CanceledCompletionListener<TResult> implements TaskCompletionListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @Nullable
    CanceledListener listener;

    public CanceledCompletionListener(Executor executor, CanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(AsyncResult<TResult> task) {
        if (!task.isCanceled()) {
            return;
        }
        // Checked under the shared lock; the runnable checks again, since the field may be cleared
        // before it runs.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CanceledListenerRunnable(this));
    }
}
