package app;

/** Told of a finished task (GMS Tasks' OnCompleteListener). */
public interface CompleteListener<TResult> {
    void onComplete(AsyncResult<TResult> task);
}
