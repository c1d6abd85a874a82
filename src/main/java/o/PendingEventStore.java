package o;

/** The event store that o.Bitmap2Bytes is injected with: o.UpdateAllTask reads its active contexts. */
public interface PendingEventStore {
    /** The contexts that have events waiting. */
    Iterable<Entry> entries();
}
