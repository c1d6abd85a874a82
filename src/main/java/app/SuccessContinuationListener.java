/*
 * Bridges a source task to a continuation's task. onComplete hands the finished source task to the
 * executor. The continuation task's three callbacks then copy its success, failure or cancellation
 * into result, so result ends the way the continuation's task ends.
 */
package app;

import java.util.concurrent.Executor;

import o.CompletableResultTask;
import o.ResultCallbacks;
import o.SuccessContinuation;

/**
 * Runs a success continuation on executor once the source task completes, and completes result from
 * the task the continuation returns (GMS Tasks' onSuccessTask listener).
 */
final class SuccessContinuationListener<TResult, TContinuationResult> implements TaskCompletionListener<TResult>, ResultCallbacks<TContinuationResult> {
    private final Executor executor;
    final SuccessContinuation<TResult, TContinuationResult> continuation;
    final CompletableResultTask<TContinuationResult> result;

    SuccessContinuationListener(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation, CompletableResultTask<TContinuationResult> result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onComplete(AsyncResult<TResult> task) {
        // Each completion posts one runnable to executor, built from this listener and the
        // finished task, so the work leaves the completing thread.
        this.executor.execute(new SuccessContinuationRunnable(this, task));
    }

    @Override
    public void onSuccess(TContinuationResult value) {
        // Only one of these three callbacks is expected per outcome, and each one finishes result.
        this.result.setResult(value);
    }

    @Override
    public void onFailure(Exception exception) {
        this.result.setException(exception);
    }

    @Override
    public void onCanceled() {
        this.result.cancel();
    }
}
