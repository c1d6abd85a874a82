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

    /** The task of what the continuation makes of this task once it is complete. */
    public abstract <R> PendingTask<R> then(Continuation<ResultT, R> continuation);

    /** Readies a task that a choice dialog hands back (o.TaskInitListener); a task holds no state to set before its result. */
    public static void initialize(PendingTask<?> task) {
    }

    /** Makes a result from a completed task. */
    public interface Continuation<ResultT, R> {
        R then(PendingTask<ResultT> task) throws Exception;
    }
}
