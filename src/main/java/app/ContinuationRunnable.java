/*
 * Runs the continuation against the finished task and settles the dependent task with its return
 * value, its exception or a cancel.
 */
package app;

final class ContinuationRunnable implements Runnable {
    private final AsyncResult task;
    private final ContinuationCompletionListener outer;

    ContinuationRunnable(ContinuationCompletionListener outerClass, AsyncResult task) {
        this.outer = outerClass;
        this.task = task;
    }

    @Override
    public final void run() {
        // A canceled source cancels the dependent task without running the continuation.
        if (this.task.isCanceled()) {
            this.outer.listener.cancel();
            return;
        }
        Object obj;
        try {
            obj = this.outer.continuation.then(this.task);
        } catch (o.TaskRuntimeException e) {
            // Report the original failure when it arrives wrapped.
            if (e.getCause() instanceof Exception) {
                this.outer.listener.setException((Exception) e.getCause());
                return;
            } else {
                // When the cause is null or not an Exception, the wrapper itself is reported.
                this.outer.listener.setException(e);
                return;
            }
        } catch (Exception e2) {
            this.outer.listener.setException(e2);
            return;
        }
        // Reached only when the continuation returned normally; a null value is passed on as is.
        this.outer.listener.setResult(obj);
    }
}
