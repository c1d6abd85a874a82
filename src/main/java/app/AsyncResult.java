package app;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * The reading side of a result that arrives later (the task that the completion listeners of this
 * package are told about): whether it ended, how, and with what.
 */
public abstract class AsyncResult<TResult> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    private final ArrayDeque<TaskCompletionListener<TResult>> listeners = new ArrayDeque<>();
    private boolean flushed;

    /** Tells listener the result on executor once this ends successfully. */
    public final AsyncResult<TResult> addOnSuccessListener(Executor executor, o.OnSuccessListener<? super TResult> listener) {
        return addListener(task -> {
            if (task.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(task.getResult()));
            }
        });
    }

    public final AsyncResult<TResult> addOnFailureListener(Executor executor, FailureListener listener) {
        return addListener(new FailureCompletionListener<>(executor, listener));
    }

    public final AsyncResult<TResult> addOnCanceledListener(Executor executor, CanceledListener listener) {
        return addListener(new CanceledCompletionListener<>(executor, listener));
    }

    /** Tells listener of every outcome on executor once this ends. */
    public final AsyncResult<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener) {
        return addListener(new CompleteCompletionListener<>(executor, listener));
    }

    /** Queues the listener until the end is known; once it is, the listener is told at once. */
    private AsyncResult<TResult> addListener(TaskCompletionListener<TResult> listener) {
        synchronized (listeners) {
            if (!flushed) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** Called by the completing side once, after the outcome is set. */
    protected final void flushListeners() {
        while (true) {
            TaskCompletionListener<TResult> next;
            synchronized (listeners) {
                flushed = true;
                next = listeners.poll();
            }
            if (next == null) {
                return;
            }
            next.onComplete(this);
        }
    }
}
