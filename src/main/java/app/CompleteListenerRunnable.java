/*
 * Calls the completion callback with the finished task on the executor's thread, holding the
 * owner's lock and skipping the call if the listener field is null.
 */
package app;

final class CompleteListenerRunnable implements Runnable {
    private final AsyncResult result;
    private final CompleteCompletionListener outer;

    CompleteListenerRunnable(CompleteCompletionListener outerClass, AsyncResult result) {
        this.outer = outerClass;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (this.outer.lock) {
            if (this.outer.listener != null) {
                this.outer.listener.onComplete(this.result);
            }
        }
    }
}
