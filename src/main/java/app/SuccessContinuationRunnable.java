/*
 * Runs a continuation on the result of a finished task, then attaches the outer listener to the
 * task it returns, so that task's success, failure or cancellation flows back through the outer
 * listener.
 */
package app;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class SuccessContinuationRunnable implements Runnable {
    private final AsyncResult task;
    private final SuccessContinuationListener outer;

    SuccessContinuationRunnable(SuccessContinuationListener outerClass, AsyncResult task) {
        this.outer = outerClass;
        this.task = task;
    }

    @Override
    public final void run() {
        Executor executor;
        AsyncResult task;
        try {
            // getResult is called inside the try, so an exception it throws takes the same failure
            // path.
            task = this.outer.continuation.then(this.task.getResult());
        } catch (o.TaskRuntimeException e) {
            // Report the original failure when it arrives wrapped.
            if (e.getCause() instanceof Exception) {
                this.outer.onFailure((Exception) e.getCause());
                return;
            } else {
                this.outer.onFailure(e);
                return;
            }
        } catch (CancellationException e2) {
            // A CancellationException is reported as cancellation rather than as a failure.
            this.outer.onCanceled();
            return;
        } catch (Exception e3) {
            this.outer.onFailure(e3);
            return;
        }
        // A null task leaves nothing to listen on, so it is reported as a failure.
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
