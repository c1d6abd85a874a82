/*
 * Task completion listener that acts only on tasks that did not succeed: it hands the task, with
 * this listener, to the executor wrapped in a TaskCallbackRunnable. A null callback skips that
 * dispatch.
 */
package o;

import java.util.concurrent.Executor;

final class PendingTaskListener<ResultT> implements TaskListener<ResultT> {
    final Object lock = new Object();
    private final Executor executor;
    final TaskCallback key;

    public PendingTaskListener(Executor executor, TaskCallback onCompleteListener) {
        this.executor = executor;
        this.key = onCompleteListener;
    }

    @Override
    public final void onComplete(PendingTask<ResultT> pendingTask) {
        // Successful tasks are ignored; the lock is held only for the null check, not while the
        // runnable runs.
        if (!pendingTask.isSuccessful()) {
            synchronized (this.lock) {
                if (this.key == null) {
                    return;
                }
            }
            this.executor.execute(new TaskCallbackRunnable(this, pendingTask));
        }
    }
}
