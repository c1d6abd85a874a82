package o;

/**
 * Maps a finished Task to a result; implementations may throw any exception.
 */
public interface ResultContinuation<TResult, TContinuationResult> {
    TContinuationResult then(app.AsyncResult<TResult> task) throws Exception;
}
