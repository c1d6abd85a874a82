/*
 * Callback that receives a single result of type TResult.
 */
package o;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
