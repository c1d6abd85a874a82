package app;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map that keeps its first entries in a list and the rest in an overflow map (protobuf's
 * SmallSortedMap shape). Iteration goes through MapEntryIterator.
 */
class ArrayBackedMap<K, V> extends AbstractMap<K, V> {
    final List<Map.Entry<K, V>> entries = new ArrayList<>();
    Map<K, V> overflow = new TreeMap<>();
    private boolean immutable;

    void ensureMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    void makeImmutable() {
        immutable = true;
    }

    V removeEntryAt(int index) {
        ensureMutable();
        return entries.remove(index).getValue();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new java.util.AbstractSet<Map.Entry<K, V>>() {
            @Override
            @SuppressWarnings("unchecked")
            public java.util.Iterator<Map.Entry<K, V>> iterator() {
                return new MapEntryIterator(ArrayBackedMap.this);
            }

            @Override
            public int size() {
                return entries.size() + overflow.size();
            }
        };
    }
}
