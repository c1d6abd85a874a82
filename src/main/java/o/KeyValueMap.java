package o;

import java.util.AbstractMap;

/** A read-only map (Guava's ImmutableMap shape): writes are refused. */
public abstract class KeyValueMap<K, V> extends AbstractMap<K, V> {
    @Override
    @Deprecated
    public final V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object key) {
        throw new UnsupportedOperationException();
    }
}
