/*
 * Calls the failure callback with the task's exception, under the owning listener's lock and only
 * if the listener field is still set.
 */
package app;

import o.Checks;

final class FailureListenerRunnable implements Runnable {
    private final AsyncResult task;
    private final FailureCompletionListener outer;

    FailureListenerRunnable(FailureCompletionListener outerClass, AsyncResult task) {
        this.outer = outerClass;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.outer.lock) {
            if (this.outer.listener != null) {
                this.outer.listener.onFailure(((Checks.Values) null).check(this.task.getException()));
            }
        }
    }
}
