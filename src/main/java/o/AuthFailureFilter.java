package o;

/**
 * Visitor that only lets an item through when the wrapped operation has failed.
 */
final class AuthFailureFilter implements QueueVisitor {

    /**
     * Operation whose status is checked.
     */
    private InsertOperation auth;

    /**
     * Creates an instance for the given operation.
     *
     * @param state operation whose status is checked.
     */
    AuthFailureFilter(final InsertOperation state) {
        auth = state;
    }

    /**
     * Returns the item if the operation has failed.
     *
     * @param plugID the visited item
     * @return the item, or {@code null} if the operation has not failed
     */
    @Override
    public final Object visitItem(final QueuedItem plugID) {
        // Any status other than Failed returns null; only a failed operation lets the visited item
        // through.
        return auth.status != OperationStatus.Failed ? null : plugID;
    }

    /**
     * Always throws, as an insert operation is already queued.
     *
     * @param plugID the visited operation
     * @return never returns
     */
    @Override
    public final Object visitInsert(final InsertOperation plugID) {
        // A second insert for the same item is treated as an error and is never merged with the
        // first.
        throw new IllegalStateException("An insert operation on the item is already in the queue.");
    }

    /**
     * Returns the wrapped operation.
     *
     * @param opResult the visited pending operation
     * @return the wrapped operation
     */
    @Override
    public final Object visitPending(final PendingOperation opResult) {
        // Returns the wrapped insert operation, not the pending operation being visited.
        return auth;
    }
}
