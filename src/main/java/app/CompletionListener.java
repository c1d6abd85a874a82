package app;

public interface CompletionListener<TResult> {
    void onComplete(ResultTask<TResult> cancelWrapper);
}
