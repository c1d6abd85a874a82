/*
 * Callback that receives the finished ResultTask once a task completes.
 */
package app;
import o.ResultTask;

public interface CompletionListener<TResult> {
    void onComplete(ResultTask<TResult> cancelWrapper);
}
