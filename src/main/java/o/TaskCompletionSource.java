/*
 * Owns one CompletableResultTask. Producers complete it with a result or an exception, plain or in
 * try form, while consumers get that same task through getTask as a ResultTask.
 */
package o;

public final class TaskCompletionSource<TResult> {
    public final CompletableResultTask<TResult> task = new CompletableResultTask<>();

    public final void setResult(TResult result) {
        this.task.setResult(result);
    }

    public final boolean trySetResult(TResult result) {
        return this.task.trySetResult(result);
    }

    public final void setException(Exception exc) {
        this.task.setException(exc);
    }

    public final boolean trySetException(Exception exc) {
        return this.task.trySetException(exc);
    }

    public final ResultTask<TResult> getTask() {
        return this.task;
    }
}
