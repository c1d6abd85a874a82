package o;

/** Told when a PendingTask completes (the listeners PendingTask.addListener(Executor, ...) takes). */
interface TaskListener<ResultT> extends CompletionCallback<ResultT> {
}
