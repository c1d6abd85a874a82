/*
 * Callback run with a PendingTask once it completes; ResultListenerEntry implements it.
 */
package o;

interface CompletionCallback<ResultT> {
    void onComplete(PendingTask<ResultT> pendingTask);
}
