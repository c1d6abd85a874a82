/*
 * Runs on the executor and calls the canceled callback while holding the owning listener's lock,
 * skipping it if the field was cleared.
 */
package app;

final class CanceledListenerRunnable implements Runnable {
    private final CanceledCompletionListener outer;

    CanceledListenerRunnable(CanceledCompletionListener outerClass) {
        this.outer = outerClass;
    }

    @Override
    public final void run() {
        synchronized (this.outer.lock) {
            if (this.outer.listener != null) {
                this.outer.listener.onCanceled();
            }
        }
    }
}
