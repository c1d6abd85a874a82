/*
 * Holds a map from each key to a collection of its values, stored in a CardDataMap.
 */
package o;

import java.util.Collection;
import java.util.Map;

public class MultiValueMap<K, V> {
    Map<K, Collection<V>> map = new CardDataMap<>();
}
