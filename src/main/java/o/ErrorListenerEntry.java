package o;

import java.util.concurrent.Executor;

/** Passes the exception of a failed task to the listener on the executor (ErrorDispatch). */
final class ErrorListenerEntry<ResultT> implements CompletionCallback<ResultT> {

    /** Told of a task's failure. */
    interface ErrorListener {
        void onError(Exception exception);
    }

    private final Executor executor;
    final Object lock = new Object();
    ErrorListener listener;

    ErrorListenerEntry(Executor executor, ErrorListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(PendingTask<ResultT> pendingTask) {
        if (pendingTask.isSuccessful()) {
            return;
        }
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new ErrorDispatch(this, pendingTask));
    }
}
