/*
 * Stores each entry at a dense index i in keys[i], values[i] and entries[i]. entries[i] holds the
 * 1-based index of the next entry in the same bucket, and 0 ends a chain. The table holds the
 * 1-based index of each bucket's chain head, with 0 meaning empty. put appends at size and links
 * the new entry at the head. remove unlinks the entry through HashTableUtil, then moves the last
 * entry into the gap so live indices stay 0..size-1. Because of that move, iterators and MapEntry
 * must find entries again after a change.
 */
package o;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A hash map that keeps its keys and values in two dense arrays (Guava's CompactHashMap shape):
 * entries 0..size-1 are live, a removed entry's slot is filled with the last one, and the hash
 * table holds only chains of indices (o.HashTableUtil). The arrays are made on the first put.
 * Its entry view is o.EntrySet.
 */
public class CompactMap<K, V> extends AbstractMap<K, V> {
    /**
     * This is the first allocation's entry capacity when no capacity is given.
     */
    private static final int DEFAULT_SIZE = 3;

    Object table;
    int[] entries;
    Object[] keys;
    Object[] values;
    int size;
    private int modCount;
    /**
     * The entry capacity the first allocation uses. It is never below 1, because the constructor
     * clamps it.
     */
    private int expectedSize;

    public CompactMap() {
        this(DEFAULT_SIZE);
    }

    public CompactMap(int capacity) {
        // A capacity of zero or less becomes 1, so allocate never makes zero-length arrays.
        this.expectedSize = Math.max(1, capacity);
    }

    /** True while the arrays are not made yet (nothing was ever put). */
    boolean needsAllocation() {
        return table == null;
    }

    /** The map this one hands on to, when it has one; this map keeps its own entries, so none. */
    Map<K, V> delegateOrNull() {
        return null;
    }

    int hashMask() {
        // This is valid only after allocation. The table length is a power of two, so length - 1
        // masks the low hash bits; a length of 4 gives a mask of 3.
        return ((int[]) table).length - 1;
    }

    void incrementModCount() {
        modCount++;
    }

    private void allocate() {
        int capacity = expectedSize;
        table = new int[tableSize(capacity)];
        entries = new int[capacity];
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    private static int tableSize(int entryCount) {
        // Finds the smallest power of two that is at least entryCount, but never below 2. For
        // example, 1 gives 2, 3 gives 4 and 5 gives 8.
        int size = 2;
        while (size < entryCount) {
            size <<= 1;
        }
        return size;
    }

    /** The index of the entry with the key, or -1. */
    static int indexOf(CompactMap<?, ?> map, Object key) {
        if (map.needsAllocation()) {
            return -1;
        }
        int[] buckets = (int[]) map.table;
        // Stored links are 1-based so that 0 can mark an empty bucket or the end of a chain; next
        // - 1 turns a link back into an array index.
        int next = buckets[HashTableUtil.smear(key) & map.hashMask()];
        while (next != 0) {
            int index = next - 1;
            // Keys are compared by equality, walking the chain until a match or a 0 link.
            if (app.ObjectUtil.equal(key, map.keys[index])) {
                return index;
            }
            next = map.entries[index];
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(this, key) != -1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOf(this, key);
        return index == -1 ? null : (V) values[index];
    }

    @Override
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        if (needsAllocation()) {
            allocate();
        }
        // This lookup comes before any growth, so replacing a value never grows the arrays or
        // changes modCount.
        int index = indexOf(this, key);
        if (index != -1) {
            V old = (V) values[index];
            values[index] = value;
            return old;
        }
        if (size == entries.length) {
            // Capacity doubles from the current size. With the default capacity of 3, the fourth
            // new key calls grow(6).
            grow(Math.max(1, size) * 2);
        }
        int added = size;
        keys[added] = key;
        values[added] = value;
        // The mask is read after grow, because grow may have installed a larger table and the
        // bucket must match the table in use.
        int bucket = HashTableUtil.smear(key) & hashMask();
        int[] buckets = (int[]) table;
        // The new entry becomes the chain head and points at the old head.
        entries[added] = buckets[bucket];
        buckets[bucket] = added + 1;
        size++;
        modCount++;
        return null;
    }

    /** Makes room for capacity entries and, when the table is smaller than that, rebuilds the chains. */
    private void grow(int capacity) {
        int[] newEntries = new int[capacity];
        Object[] newKeys = new Object[capacity];
        Object[] newValues = new Object[capacity];
        System.arraycopy(entries, 0, newEntries, 0, size);
        System.arraycopy(keys, 0, newKeys, 0, size);
        System.arraycopy(values, 0, newValues, 0, size);
        entries = newEntries;
        keys = newKeys;
        values = newValues;
        // The table is rebuilt only when it is shorter than the new capacity; otherwise the copied
        // links still hold. For example, with 3 entries and a table of 4, grow(6) builds a table
        // of 8 and relinks every entry into it.
        if (((int[]) table).length < capacity) {
            int[] buckets = new int[tableSize(capacity)];
            int mask = buckets.length - 1;
            for (int i = 0; i < size; i++) {
                int bucket = HashTableUtil.smear(keys[i]) & mask;
                // Relinking in index order puts later entries at the head of each new chain. Chain
                // order does not affect lookup.
                entries[i] = buckets[bucket];
                buckets[bucket] = i + 1;
            }
            table = buckets;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        if (needsAllocation()) {
            return null;
        }
        int mask = hashMask();
        // Returns the index of the key's entry, or -1 when the key is absent. In that case nothing
        // changes, not even modCount.
        int index = HashTableUtil.remove(key, null, mask, table, entries, keys, null);
        if (index == -1) {
            return null;
        }
        V old = (V) values[index];
        // This must run while size still counts the removed entry, because moveLastEntry takes
        // size - 1 as the last index.
        moveLastEntry(index, mask);
        size--;
        modCount++;
        return old;
    }

    /**
     * Fills the slot dst (just unlinked) with the last entry and repoints the chain link that led to
     * the last entry; size still counts the removed entry.
     */
    void moveLastEntry(int dst, int mask) {
        int src = size - 1;
        // When the removed entry is itself the last one, only the clearing below runs.
        if (dst < src) {
            keys[dst] = keys[src];
            values[dst] = values[src];
            entries[dst] = entries[src];
            int[] buckets = (int[]) table;
            // The link that pointed at src + 1 is either the bucket head or one entries slot on
            // the moved key's chain; it is rewritten to dst + 1. For example, removing index 1 of
            // 3 moves entry 2 into slot 1, and the link that held 3 now holds 2.
            int bucket = HashTableUtil.smear(keys[dst]) & mask;
            if (buckets[bucket] == src + 1) {
                buckets[bucket] = dst + 1;
            } else {
                int index = buckets[bucket] - 1;
                // src is on this chain, so the walk stops at its predecessor.
                while (entries[index] != src + 1) {
                    index = entries[index] - 1;
                }
                entries[index] = dst + 1;
            }
        }
        // Clearing the old last slot drops its references and resets its link to 0.
        keys[src] = null;
        values[src] = null;
        entries[src] = 0;
    }

    @Override
    public void clear() {
        if (needsAllocation()) {
            return;
        }
        // The arrays keep their capacity, and only the used part is cleared, so a later put reuses
        // them without allocating.
        java.util.Arrays.fill((int[]) table, 0);
        java.util.Arrays.fill(entries, 0, size, 0);
        java.util.Arrays.fill(keys, 0, size, null);
        java.util.Arrays.fill(values, 0, size, null);
        size = 0;
        modCount++;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        return new EntrySet(this);
    }

    /** Walks the entries by index; remove() drops the last one returned. */
    Iterator<Map.Entry<K, V>> entryIterator() {
        return new Iterator<Map.Entry<K, V>>() {
            private int next;
            private int last = -1;
            // Any put of a new key, remove or clear made outside this iterator changes modCount,
            // so the iterator's next or remove then throws. Replacing a value does not change
            // modCount.
            private int expectedModCount = modCount;

            @Override
            public boolean hasNext() {
                return next < size;
            }

            @Override
            public Map.Entry<K, V> next() {
                if (modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (next >= size) {
                    throw new NoSuchElementException();
                }
                last = next++;
                return new MapEntry(last);
            }

            @Override
            public void remove() {
                if (last < 0) {
                    throw new IllegalStateException();
                }
                if (modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                // Removal moves the last entry into slot last, so next goes back to last to visit
                // the moved entry. For example, with size 3, removing index 0 moves entry 2 into
                // slot 0, and the iterator reads slot 0 again. expectedModCount is then resynced,
                // so the iterator's own removal does not count as concurrent.
                CompactMap.this.remove(keys[last]);
                next = last;
                last = -1;
                expectedModCount = modCount;
            }
        };
    }

    /** An entry for one key: it finds the key's slot again when entries have moved. */
    final class MapEntry implements Map.Entry<K, V> {
        private final K key;
        /**
         * This is a cached slot that can go stale when entries move; slot() checks it before every
         * use.
         */
        private int index;

        @SuppressWarnings("unchecked")
        MapEntry(int index) {
            this.key = (K) keys[index];
            this.index = index;
        }

        private int slot() {
            // The cached index is used only while it is in range and still holds an equal key.
            // Otherwise the key is looked up again, which gives -1 once the key is gone.
            if (index == -1 || index >= size || !app.ObjectUtil.equal(key, keys[index])) {
                index = indexOf(CompactMap.this, key);
            }
            return index;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        @SuppressWarnings("unchecked")
        public V getValue() {
            int slot = slot();
            return slot == -1 ? null : (V) values[slot];
        }

        @Override
        @SuppressWarnings("unchecked")
        public V setValue(V value) {
            int slot = slot();
            if (slot == -1) {
                // If the key has been removed, setValue puts it back as a new entry and returns
                // null.
                put(key, value);
                return null;
            }
            V old = (V) values[slot];
            values[slot] = value;
            return old;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            return app.ObjectUtil.equal(getKey(), e.getKey()) && app.ObjectUtil.equal(getValue(), e.getValue());
        }

        @Override
        public int hashCode() {
            K key = getKey();
            V value = getValue();
            // This follows Map.Entry's hashCode contract, so it agrees with other entry types. A
            // removed key's value counts as null.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
    }
}
