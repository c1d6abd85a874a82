/*
 * Runnable that passes a task's exception to an error entry's listener, holding the entry's lock
 * and skipping the call when no listener is set.
 */
package o;

final class ErrorDispatch implements Runnable {
    private ErrorListenerEntry event;
    private PendingTask pendingTask;

    ErrorDispatch(ErrorListenerEntry entry, PendingTask pendingTask) {
        this.event = entry;
        this.pendingTask = pendingTask;
    }

    @Override
    public final void run() {
        Object obj = event.lock;
        synchronized (obj) {
            if (event.listener != null)
                event.listener.onError(pendingTask.getException());
        }
    }
}
