package o;

/** Reloads a documents screen once its sync has ended (posted by DocSyncCallback). */
final class DelayedSyncRunnable implements Runnable {
    private final SyncHost host;

    DelayedSyncRunnable(SyncHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.refresh();
    }
}
