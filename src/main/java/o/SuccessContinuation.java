package o;

import org.json.JSONException;

/**
 * Maps a result to a follow-on task. It may throw JSONException.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    ResultTask<TContinuationResult> then(TResult result) throws JSONException;
}
