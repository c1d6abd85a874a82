package o;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Builds a read-only map (ImmutableMap.Builder's shape); o.TransactionResponses builds its table with it.
 * No caller puts entries, so the map it builds is empty.
 */
public final class TransactionResponseFactory<K, V> {

    /** The read-only map (build). */
    public KeyValueMap<K, V> responseProvider() {
        return new KeyValueMap<K, V>() {
            @Override
            public Set<Map.Entry<K, V>> entrySet() {
                return Collections.emptySet();
            }
        };
    }
}
