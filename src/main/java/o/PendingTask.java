package o;

import java.util.concurrent.Executor;

/**
 * Result of asynchronous work. Listeners are notified on completion, optionally on a given
 * Executor.
 */
public abstract class PendingTask<ResultT> {
    public abstract PendingTask<ResultT> addListener(OnCompleteListener<? super ResultT> onCompleteListener);

    public abstract PendingTask<ResultT> addListener(Executor executor, OnCompleteListener<? super ResultT> onCompleteListener);

    public abstract PendingTask<ResultT> addListener(Executor executor, TaskListener listener);

    public abstract Exception getException();

    public abstract ResultT getResult();

    public abstract boolean isComplete();

    /**
     * A completed task can still have failed, which isSuccessful tells apart.
     */
    public abstract boolean isSuccessful();
}
