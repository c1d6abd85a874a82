/*
 * Immutable holder that pairs a key string and a value string with their EntryDetails; all fields
 * are public and set once.
 */
package app;

public final class InfoEntry {
    public final EntryDetails info;
    public final java.lang.String key;
    public final java.lang.String value;

    public InfoEntry(java.lang.String key, java.lang.String value, EntryDetails info) {
        this.key = key;
        this.value = value;
        this.info = info;
    }
}
