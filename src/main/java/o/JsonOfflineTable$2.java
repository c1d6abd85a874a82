package o;

/** Looks up the row with an id on the table's own thread; the future gets the outcome. */
final class JsonOfflineTable$2 implements Runnable {
    private final JsonOfflineTable worker;
    private final java.lang.String id;
    private final SettableFuture pending;

    JsonOfflineTable$2(JsonOfflineTable worker, java.lang.String id, SettableFuture pending) {
        this.worker = worker;
        this.id = id;
        this.pending = pending;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            pending.read(worker.lookUp(id));
        } catch (RuntimeException e) {
            pending.setException(e);
        }
    }
}
