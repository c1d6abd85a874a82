package o;

/** Inserts a row on the table's own thread; the future gets the outcome. */
final class JsonOfflineTable$5 implements Runnable {
    private final JsonOfflineTable worker;
    private final JsonObjectValue item;
    private final SettableFuture pending;

    JsonOfflineTable$5(JsonOfflineTable worker, JsonObjectValue item, SettableFuture pending) {
        this.worker = worker;
        this.item = item;
        this.pending = pending;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            pending.read(worker.insert(item));
        } catch (RuntimeException e) {
            pending.setException(e);
        }
    }
}
