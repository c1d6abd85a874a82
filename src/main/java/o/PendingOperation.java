package o;

/** A pending operation of the offline-sync queue (o.AuthFailureFilter). */
public class PendingOperation {
}
