/*
 * Adds a HashMap index over SafeIterableMap's entries, so find needs a single hash lookup;
 * putIfAbsent and remove update both the index and the base map.
 */
package app;

import java.util.HashMap;
import o.SafeIterableMap;

public final class HashedEntryMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, SafeIterableMap.Entry<K, V>> entries = new HashMap<>();

    @Override
    protected final SafeIterableMap.Entry<K, V> find(K k) {
        return this.entries.get(k);
    }

    @Override
    public final V putIfAbsent(K k, V v) {
        // When the key already exists, its current value is returned and stays unchanged.
        SafeIterableMap.Entry<K, V> entry = this.entries.get(k);
        if (entry != null) {
            return entry.getValue();
        }
        this.entries.put(k, addLast(k, v));
        return null;
    }

    @Override
    public final V remove(K k) {
        V v = super.remove(k);
        this.entries.remove(k);
        return v;
    }
}
