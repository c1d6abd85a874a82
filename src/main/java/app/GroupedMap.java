/*
 * Read-only grouped map backed by a fixed map of fixed collections, keeping a size supplied at
 * construction.
 */
package app;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class GroupedMap<K, V> extends AbstractGroupedMap<K, V> implements Serializable {
    private final transient FixedMap<K, ? extends FixedCollection<V>> table;
    private final transient int size;

    GroupedMap(FixedMap<K, ? extends FixedCollection<V>> map, int i) {
        this.table = map;
        this.size = i;
    }

    @Override
    public final boolean hasValue(@NullableDecl Object obj) {
        // A null argument returns false at once without reaching the superclass check, so null
        // never counts as a stored value.
        return obj != null && super.hasValue(obj);
    }

    @Override
    final Map<K, Collection<V>> buildMap() {
        // The backing map is the table passed to the constructor and returned by getMap, so this
        // builder is never needed.
        throw new AssertionError("should never be called");
    }

    @Override
    public final Map getMap() {
        return table;
    }
}
