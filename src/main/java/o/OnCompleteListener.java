/*
 * Callback that receives a task's result once that task has completed.
 */
package o;

public interface OnCompleteListener<ResultT> {
    void onComplete(ResultT resultt);
}
