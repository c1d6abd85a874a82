package o;

/** An item operation already in the offline-sync queue (o.AuthFailureFilter lets it through on failure). */
public class QueuedItem {
}
