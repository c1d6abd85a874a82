package app;

/** Told when a task completes, whatever the outcome (GMS Tasks' internal completion listener). */
interface TaskCompletionListener<TResult> {
    void onComplete(AsyncResult<TResult> task);
}
