package o;

/**
 * Maps a finished Task to a result; implementations may throw any exception.
 */
public interface ResultContinuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
