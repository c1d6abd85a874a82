package app;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on a finished task and chains its result: the task it returns gets the outer
 * listener for success, failure and cancellation, while errors from the continuation go straight
 * to the outer listener's task.
 */
public final class TaskContinuationRunnable implements Runnable {
    private final AsyncResult task;
    private final o.ContinuationListener outer;

    public TaskContinuationRunnable(o.ContinuationListener outerClass, AsyncResult task) {
        this.outer = outerClass;
        this.task = task;
    }

    @Override
    public final void run() {
        Executor executor;
        AsyncResult task;
        try {
            // A CancellationException is not singled out here; it is set as an ordinary exception
            // on the outer task.
            task = (AsyncResult) this.outer.continuation.then(this.task);
        } catch (o.TaskRuntimeException e) {
            // Report the original failure when it arrives wrapped.
            if (e.getCause() instanceof Exception) {
                this.outer.task.setException((Exception) e.getCause());
                return;
            } else {
                this.outer.task.setException(e);
                return;
            }
        } catch (Exception e2) {
            this.outer.task.setException(e2);
            return;
        }
        // The null case goes through the listener's onFailure rather than setting the exception
        // directly.
        if (task == null) {
            this.outer.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        executor = ContinuationExecutors.DEFAULT;
        task.addOnSuccessListener(executor, this.outer);
        task.addOnFailureListener(executor, this.outer);
        task.addOnCanceledListener(executor, this.outer);
    }
}
