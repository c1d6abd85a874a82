package o;

/** Deletes the row with an id on the table's own thread; the future gets the outcome. */
final class JsonOfflineTable$9 implements Runnable {
    private final JsonOfflineTable worker;
    private final java.lang.String id;
    private final SettableFuture pending;

    JsonOfflineTable$9(JsonOfflineTable worker, java.lang.String id, SettableFuture pending) {
        this.worker = worker;
        this.id = id;
        this.pending = pending;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            worker.delete(id);
            pending.read(null);
        } catch (RuntimeException e) {
            pending.setException(e);
        }
    }
}
