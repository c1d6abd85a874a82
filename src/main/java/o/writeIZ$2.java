package o;

/** Looks up the row with an id on the table's own thread; the future gets the outcome. */
final class writeIZ$2 implements Runnable {
    private final writeIZ worker;
    private final java.lang.String id;
    private final SettableFuture pending;

    writeIZ$2(writeIZ worker, java.lang.String id, SettableFuture pending) {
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
