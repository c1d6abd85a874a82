/*
 * Links a finished task to a continuation and to a dependent task. onComplete hands this listener
 * and the finished task to app.TaskContinuationRunnable on the given executor. The success, cancel
 * and failure callbacks pass their outcome on to the dependent task as a result, a cancellation or
 * an exception.
 */
package o;

import app.CompletionListener;

import java.util.concurrent.Executor;

public final class ContinuationListener<TResult, TContinuationResult> implements ResultCallbacks<TContinuationResult>, CompletionListener<TResult> {
    public final ResultContinuation<TResult, ResultTask<TContinuationResult>> continuation;
    private final Executor executor;
    public final CompletableResultTask<TContinuationResult> task;

    public ContinuationListener(Executor executor, ResultContinuation<TResult, ResultTask<TContinuationResult>> continuation, CompletableResultTask<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(ResultTask<TResult> completedTask) {
        // The executor decides which thread runs the continuation; this method returns without
        // waiting for it.
        this.executor.execute(new app.TaskContinuationRunnable(this, completedTask));
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.task.setResult(result);
    }

    @Override
    public final void onCanceled() {
        this.task.cancel();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.task.setException(exc);
    }
}
