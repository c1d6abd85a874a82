package o;

/** Reads the rows a query matches on the table's own thread; the future gets the outcome. */
final class JsonOfflineTable$1 implements Runnable {
    private final JsonOfflineTable worker;
    private final Sle4442DevException query;
    private final SettableFuture pending;

    JsonOfflineTable$1(JsonOfflineTable worker, Sle4442DevException query, SettableFuture pending) {
        this.worker = worker;
        this.query = query;
        this.pending = pending;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            pending.read(worker.read(query));
        } catch (RuntimeException e) {
            pending.setException(e);
        }
    }
}
