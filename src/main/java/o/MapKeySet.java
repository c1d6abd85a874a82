/*
 * A read-only key set view over a FixedMap. Iteration and array copying go through the supplied
 * key list, while membership and size are answered by the map itself.
 */
package o;

import app.FixedMap;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class MapKeySet<K> extends FixedSet<K>
{
    private final transient ReadOnlyList<K> keys;
    private final transient FixedMap<K, ?> map;
    
    MapKeySet(final FixedMap<K, ?> map, final ReadOnlyList<K> keys) {
        this.map = map;
        this.keys = keys;
    }
    
    @Override
    public final ReadOnlyIterator<K> readOnlyIterator() {
        return (ReadOnlyIterator<K>)this.asList().iterator();
    }
    
    @Override
    final int copyIntoArray(final Object[] array, final int offset) {
        return this.asList().copyInto(array, offset);
    }
    
    @Override
    public final ReadOnlyList<K> asList() {
        return this.keys;
    }
    
    @Override
    public final boolean contains(@NullableDecl final Object o) {
        // A key whose mapped value is null counts as absent, because this tests the value returned
        // by get.
        return this.map.get(o) != null;
    }
    
    @Override
    public final int size() {
        return this.map.size();
    }
    
    @Override
    public final Iterator iterator() {
        return this.readOnlyIterator();
    }
    
    @Override
    final boolean isPartialView() {
        // Marks this set as a view backed by other storage, not a standalone collection.
        return true;
    }
}
