package o;

/** A queued table operation of the offline-sync queue that o.iccInit visitors handle (no members are read). */
public final class editPinCounter {
}
