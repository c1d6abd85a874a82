package o;

/** Pushes the local changes to the cloud and sets the future when done. */
final class SyncConnectionWorker implements Runnable {
    private final SyncClient client;
    private final SyncFuture<Object> future;

    SyncConnectionWorker(SyncClient client, SyncFuture future) {
        this.client = client;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            client.push();
            future.set(null);
        } catch (Exception e) {
            future.setException(e);
        }
    }
}
