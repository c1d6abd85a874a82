package o;

/** An entry with its id and name (IndexedEntry, StreamEntry). */
class BaseEntry {
    final int id;
    final java.lang.String name;

    BaseEntry(int id, java.lang.String name) {
        this.id = id;
        this.name = name;
    }
}
