package o;

/** Deletes the row with an id on the table's own thread; the future gets the outcome. */
final class writeIZ$9 implements Runnable {
    private final writeIZ worker;
    private final java.lang.String id;
    private final SettableFuture pending;

    writeIZ$9(writeIZ worker, java.lang.String id, SettableFuture pending) {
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
