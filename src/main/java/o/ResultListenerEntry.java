/*
 * Completion callback that pairs an executor with a result listener; on completion it posts a
 * ResultDispatch to that executor, and the dispatch calls the listener with the task's result.
 */
package o;

import java.util.concurrent.Executor;

final class ResultListenerEntry<ResultT> implements CompletionCallback<ResultT> {
    private final Executor executor;
    final Object lock = new Object();
    final ResultListener<? super ResultT> listener;

    public ResultListenerEntry(Executor executor, ResultListener<? super ResultT> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    /**
     * Passes the result of a successful task to the listener on the executor.
     */
    @Override
    public final void onComplete(PendingTask<ResultT> pendingTask) {
        // Failed tasks are skipped, so the listener only ever sees successful results; nothing is
        // posted when no listener is set.
        if (!pendingTask.isSuccessful())
            return;
        Object obj = this.lock;
        synchronized (obj) {
            if (this.listener == null)
                return;
        }
        this.executor.execute(new ResultDispatch(this, pendingTask));
    }
}
