package o;

/** Collapses a new operation into one already queued for the same item, by the new one's kind. */
interface QueueVisitor {
    Object visitItem(QueuedItem item);

    Object visitInsert(InsertOperation insert);

    Object visitPending(PendingOperation pending);
}
