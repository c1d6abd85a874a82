package app;

import java.util.HashMap;

/**
 * Indexes entries by key in a HashMap so getEntry is a hash lookup.
 */
public final class HashedEntryMap<K, V> extends EntryMap<K, V> {
    public HashMap<K, EntryMap.Entry<K, V>> entries = new HashMap<>();

    @Override
    protected final EntryMap.Entry<K, V> getEntry(K k) {
        return this.entries.get(k);
    }

    @Override
    public final V put(K k, V v) {
        EntryMap.Entry<K, V> entry = this.entries.get(k);
        // An existing key keeps its value; put returns it without replacing it.
        if (entry != null) {
            return entry.value;
        }
        this.entries.put(k, addEntry(k, v));
        return null;
    }

    @Override
    public final V remove(K k) {
        // The entry is removed from the parent first, then from the index, so getEntry stops
        // finding it.
        V v = super.remove(k);
        this.entries.remove(k);
        return v;
    }
}
