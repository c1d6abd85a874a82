package o;

/** The task a TaskCompletionSource completes (a ResultTask its producer sets). */
public class CompletableResultTask<TResult> extends ResultTask<TResult> {
}
