package o;

/** Pulls the rows a query names on the table's own thread; the future gets the outcome. */
final class JsonOfflineTable$4 implements Runnable {
    private final JsonOfflineTable worker;
    private final Sle4442DevException query;
    private final java.lang.String queryId;
    private final SettableFuture pending;

    JsonOfflineTable$4(JsonOfflineTable worker, Sle4442DevException query, java.lang.String queryId, SettableFuture pending) {
        this.worker = worker;
        this.query = query;
        this.queryId = queryId;
        this.pending = pending;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            worker.pull(query, queryId);
            pending.read(null);
        } catch (RuntimeException e) {
            pending.setException(e);
        }
    }
}
