package o;

/** Ends a listener removal's task (o.ServiceClient): its failure passes on, its result is dropped. */
final class VoidResultMapper implements PendingTask.Continuation<Boolean, Void> {
    @Override
    public Void then(PendingTask<Boolean> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    }
}
