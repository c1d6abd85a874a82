/*
 * Links a finished task to a continuation: on any completion it hands the task to the executor,
 * where the continuation runs and its outcome is written into the dependent task held in the
 * listener field.
 */
package app;
import o.ResultContinuation;

import java.util.concurrent.Executor;

final class ContinuationCompletionListener<TResult, TContinuationResult> implements TaskCompletionListener<TResult> {
    private final Executor executor;
    final o.CompletableResultTask<TContinuationResult> listener;
    final ResultContinuation<TResult, TContinuationResult> continuation;

    public ContinuationCompletionListener(Executor executor, ResultContinuation<TResult, TContinuationResult> continuation, o.CompletableResultTask<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.listener = task;
    }

    @Override
    public final void onComplete(AsyncResult<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }
}
