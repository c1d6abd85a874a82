package app;

/** The refresh state of one app (app.ContextRefreshTask): a refresh is pending until a waiter on the state takes it;
 * the caller holds the state's lock. */
final class SyncState {
    boolean pending;

    /** Wakes the threads that wait on this state for a pending refresh. */
    void schedule() {
        notifyAll();
    }
}
