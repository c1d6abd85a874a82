package o;

/** Told when a GroupEntry has ended. */
public interface EntryListener {
    void onEntryEnd(GroupEntry entry);
}
