package o;

/**
 * Rejects every operation because a delete operation on the item is already queued.
 */
final class AlreadyQueuedDeleteHandler implements TableOperationVisitor {
  @Override
  public final Object read(progUserZone zone) {
    throw new IllegalStateException("A delete operation on the item is already in the queue.");
  }

  @Override
  public final Object RemoteActionCompatParcelizer(verifyAuth auth) {
    throw new IllegalStateException("A delete operation on the item is already in the queue.");
  }

  @Override
  public final Object IconCompatParcelizer(editPinCounter counter) {
    throw new IllegalStateException("A delete operation on the item is already in the queue.");
  }
}
