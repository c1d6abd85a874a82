/*
 * Runnable that hands a task's result to a result entry's listener, holding the entry's lock and
 * skipping the call when no listener is set.
 */
package o;

final class ResultDispatch implements Runnable {
    private ResultListenerEntry verifyInfo = null;
    private PendingTask task;

    @Override
    public final void run() {
        Object obj = this.verifyInfo.lock;
        synchronized (obj) {
            if (this.verifyInfo.listener != null)
                this.verifyInfo.listener.onResult(this.task.getResult());
        }
    }

    ResultDispatch(ResultListenerEntry entry, PendingTask pendingTask) {
        this.verifyInfo = entry;
        this.task = pendingTask;
    }
}
