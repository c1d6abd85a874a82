/*
 * Runnable that, when run, hands the target held by its callback to DeferredActions.perform.
 */
package o;

public final class DeferredRunnable implements Runnable {
    private DeferredActions$2 callback;

    @Override
    public final void run() {
        DeferredActions.perform(this.callback.val$target);
    }

    public DeferredRunnable(DeferredActions$2 callback) {
        this.callback = callback;
    }
}
