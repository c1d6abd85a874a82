package core;

/** An entry with its index and key. */
class BaseEntry {
    final int index;
    final java.lang.String key;

    BaseEntry(int index, java.lang.String key) {
        this.index = index;
        this.key = key;
    }
}
