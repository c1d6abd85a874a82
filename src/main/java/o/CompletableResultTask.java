package o;

/** The task a TaskCompletionSource completes (a ResultTask its producer sets). */
public class CompletableResultTask<TResult> extends ResultTask<TResult> {
    /** Completes the task with the result, unless it is already complete. */
    public final boolean complete(TResult result) {
        return trySetResult(result);
    }
}
