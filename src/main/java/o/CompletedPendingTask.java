/*
 * A task that is already finished when it is made: `of` builds one that holds a result and
 * `failed` builds one that holds an exception. Listeners never wait. They run at once on the
 * caller's thread, or are handed straight to the given executor. `then` calls the continuation
 * immediately and wraps what it returns, or what it throws, in a new finished task.
 */
package o;

import java.util.concurrent.Executor;

/** A PendingTask that is complete when it is made: with a result, or failed with an exception. */
final class CompletedPendingTask<ResultT> extends PendingTask<ResultT> {
    private final ResultT result;
    private final Exception exception;

    private CompletedPendingTask(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    static <R> CompletedPendingTask<R> of(R result) {
        return new CompletedPendingTask<>(result, null);
    }

    static <R> CompletedPendingTask<R> failed(Exception exception) {
        return new CompletedPendingTask<>(null, exception);
    }

    @Override
    public PendingTask<ResultT> addListener(OnCompleteListener<? super ResultT> onCompleteListener) {
        // On a failed task the listener receives the null result. It runs before `addListener`
        // returns.
        onCompleteListener.onComplete(result);
        return this;
    }

    @Override
    public PendingTask<ResultT> addListener(Executor executor, OnCompleteListener<? super ResultT> onCompleteListener) {
        executor.execute(() -> onCompleteListener.onComplete(result));
        return this;
    }

    @Override
    public PendingTask<ResultT> addListener(Executor executor, TaskListener listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public ResultT getResult() {
        // A failure is rethrown wrapped in IllegalStateException with the original as its cause. A
        // success whose result is null returns null.
        if (exception != null) {
            throw new IllegalStateException("The task failed", exception);
        }
        return result;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public <R> PendingTask<R> then(Continuation<ResultT, R> continuation) {
        // An exception thrown by the continuation becomes a failed task instead of propagating to
        // the caller.
        try {
            return of(continuation.then(this));
        } catch (Exception e) {
            return failed(e);
        }
    }
}
