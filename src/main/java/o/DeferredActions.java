package o;

/**
 * Actions run later on a target (DeferredRunnable); the target does its own work.
 */
public final class DeferredActions {
    private DeferredActions() {
    }

    static void perform(Runnable target) {
        target.run();
    }
}
