/*
 * Insertion-ordered map kept as a doubly linked list of entries, whose registered iterators keep
 * working when entries are removed during iteration. Lookups walk the list from the head using
 * equals, so they take time linear in size. Each iterator returned by iterator() goes into a
 * weak-keyed registry, and remove tells every registered iterator about the entry before unlinking
 * it. Existing mappings are never overwritten, and entry values cannot be set.
 */
package o;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let an iterator that is no longer referenced drop out of the registry without an
     * explicit close.
     */
    public WeakHashMap<RemovalCallback<K, V>, Boolean> iterators;
    public Entry<K, V> head;
    public Entry<K, V> tail;
    public int size;

    public SafeIterableMap() {
        iterators = new WeakHashMap<>();
        size = 0;
    }

    /**
     * Returns the first entry whose stored key equals k, or null; equals is called on the stored
     * key, so stored keys must not be null.
     */
    protected Entry<K, V> find(K k) {
        for (Entry<K, V> iterator = this.head; iterator != null; iterator = iterator.next) {
            if (iterator.key.equals(k)) {
                return iterator;
            }
        }
        return null;
    }

    /**
     * An existing mapping is left untouched and its value returned; null means either a new entry
     * was added or the key was already mapped to null.
     */
    public V putIfAbsent(K key, V v) {
        Entry<K, V> entry = find(key);
        if (entry != null) {
            return entry.value;
        }
        this.addLast(key, v);
        return null;
    }

    /**
     * Appending at the tail keeps iteration in insertion order; a null tail marks an empty list,
     * and then the new entry becomes both head and tail.
     */
    protected final Entry<K, V> addLast(K k, V v) {
        Entry<K, V> entry = new Entry<>(k, v);
        ++this.size;
        if (this.tail == null) {
            this.head = entry;
            this.tail = this.head;
            return entry;
        } else {
            this.tail.next = entry;
            entry.previous = this.tail;
            this.tail = entry;
            return entry;
        }
    }

    public V remove(K k) {
        Entry<K, V> entry = find(k);
        if (entry == null) {
            return null;
        }
        this.size--;
        // Live iterators have to step over the entry before it is unlinked
        if (!this.iterators.isEmpty()) {
            for (RemovalCallback<K, V> callback : this.iterators.keySet()) {
                callback.supportRemove(entry);
            }
        }
        // A removed head or tail moves that end to its neighbour, and clearing the entry's own
        // links afterwards leaves it fully detached.
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            this.head = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            this.tail = entry.previous;
        }
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The iterator is fixed to the current head and tail, so entries appended after this call
        // are never reached by it.
        AscendingIterator ascendingiterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(ascendingiterator, Boolean.valueOf(false));
        return ascendingiterator;
    }

    interface RemovalCallback<K, V> {
        void supportRemove(Entry<K, V> entry);
    }

    /**
     * Follows next links from the live head at its first next() call, so it also reaches entries
     * appended later; next() returns null once the list is exhausted.
     */
    public final class ForwardIterator implements Iterator, RemovalCallback<K, V> {
        private boolean beforeStart = true;
        private Entry<K, V> current;

        public ForwardIterator() {
        }

        @Override
        public final void supportRemove(Entry<K, V> entry) {
            // Stepping back to the predecessor makes the following next() land on the removed
            // entry's successor; a removed head has no predecessor, so the iterator returns to the
            // before-start state and next() reads the new head.
            if (entry == this.current) {
                this.current = this.current.previous;
                this.beforeStart = this.current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (this.beforeStart) {
                return SafeIterableMap.this.head != null;
            } else {
                return this.current != null && this.current.next != null;
            }
        }

        @Override
        public final Object next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = SafeIterableMap.this.head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }
    }

    /**
     * Base of the bounded iterators: next is the entry to return and end is the last one to
     * return, while subclasses decide which link counts as forward.
     */
    abstract static class SupportIterator<K, V> implements Iterator, RemovalCallback<K, V> {
        private Entry<K, V> end;
        private Entry<K, V> next;

        abstract Entry<K, V> backward(Entry<K, V> entry);

        abstract Entry<K, V> forward(Entry<K, V> entry);

        SupportIterator(Entry<K, V> start, Entry<K, V> end) {
            this.end = end;
            this.next = start;
        }

        @Override
        public boolean hasNext() {
            return this.next != null;
        }

        @Override
        public final void supportRemove(Entry<K, V> entry) {
            // When the removed entry is the only one left to visit, both pointers are cleared and
            // the two later checks no longer match.
            if (this.end == entry && entry == this.next) {
                this.next = null;
                this.end = null;
            }
            // Example: visiting A, B, C with next at A; removing C pulls end back to B, and
            // removing A moves next to B through A's still-intact forward link.
            if (this.end == entry) {
                this.end = this.backward(this.end);
            }
            if (this.next == entry) {
                this.next = this.nextNode();
            }
        }

        /**
         * Ends the walk after the end entry has been returned; a null end, as in an iterator over
         * an empty map, also means nothing is left.
         */
        private Entry<K, V> nextNode() {
            if (this.next == this.end || this.end == null) {
                return null;
            }
            return this.forward(this.next);
        }

        @Override
        public Object next() {
            Entry<K, V> result = this.next;
            this.next = this.nextNode();
            return result;
        }
    }

    static final class AscendingIterator<K, V> extends SupportIterator<K, V> {
        AscendingIterator(Entry<K, V> start, Entry<K, V> end) {
            super(start, end);
        }

        @Override
        final Entry<K, V> forward(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        final Entry<K, V> backward(Entry<K, V> entry) {
            return entry.previous;
        }
    }

    /**
     * Mirror of the ascending iterator: forward follows previous links, so it walks from start
     * toward end when start lies after end in the list.
     */
    public static final class DescendingIterator<K, V> extends SupportIterator<K, V> {
        public DescendingIterator(Entry<K, V> start, Entry<K, V> end) {
            super(start, end);
        }

        @Override
        final Entry<K, V> forward(Entry<K, V> entry) {
            return entry.previous;
        }

        @Override
        final Entry<K, V> backward(Entry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * List node that is also the Map.Entry handed out by iterators; key and value are fixed, and
     * only next and previous change as the list is relinked.
     */
    public static final class Entry<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Entry<K, V> next;
        public Entry<K, V> previous;

        Entry(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        public final K getKey() {
            return this.key;
        }
        
        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final java.lang.String toString() {
            return this.key + "=" + this.value;
        }

        /**
         * Equality and hashing use only key and value, so equal entries from different maps
         * compare equal; both need a non-null key and value.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Entry)) {
                return false;
            }
            Entry<?, ?> entry = (Entry) o;
            return this.key.equals(entry.key) && this.value.equals(entry.value);
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap<?, ?> map = (SafeIterableMap<?, ?>) obj;
        // Sizes are compared first as a quick rejection; after that entries are matched pairwise
        // in iteration order, so the same mappings inserted in a different order are unequal.
        if (size != map.size) {
            return false;
        }

        Iterator<Map.Entry<K, V>> iter1 = iterator();
        Iterator<?> iter2 = map.iterator();

        while (iter1.hasNext() && iter2.hasNext()) {
            Map.Entry<K, V> next1 = iter1.next();
            Object next2 = iter2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        return !iter1.hasNext() && !iter2.hasNext();

    }


    @Override
    public int hashCode() {
        // Sums the entry hashes, so the result does not depend on order; for example, entries
        // hashing to 5 and 9 give 14.
        int h = 0;
        for (Map.Entry<K, V> elem : this) {
            h += elem.hashCode();
        }
        return h;
    }

    /**
     * Produces, for example, [a=1, b=2], with separators only between entries and [] for an empty
     * map.
     */
    @Override
    public java.lang.String toString() {
        StringBuilder eS = new StringBuilder();
        eS.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            eS.append(iterator.next().toString());
            if (iterator.hasNext()) {
                eS.append(", ");
            }
        }
        return eS.append("]").toString();
    }


}
