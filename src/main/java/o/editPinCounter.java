package o;

/** A queued table operation of the offline-sync queue that o.TableOperationVisitor visitors handle (no members are read). */
public final class editPinCounter {
}
