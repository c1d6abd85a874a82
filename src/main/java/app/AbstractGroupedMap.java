package app;

import java.util.Collection;
import java.util.Map;

/** A map from each key to a group of values (Guava's AbstractMultimap shape). */
abstract class AbstractGroupedMap<K, V> {
    /** Whether any key's group holds the value. */
    public boolean hasValue(Object value) {
        for (Object group : getMap().values()) {
            if (((Collection<?>) group).contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** Builds the key-to-group map view. */
    abstract Map<K, Collection<V>> buildMap();

    /** The key-to-group map. */
    public abstract Map getMap();
}
