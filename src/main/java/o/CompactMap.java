package o;

import java.util.HashMap;

/**
 * The small key-value map of the library copies (androidx ArrayMap shape: a Map with an optional
 * initial capacity).
 */
public class CompactMap<K, V> extends HashMap<K, V> {
    public CompactMap() {
    }

    public CompactMap(int capacity) {
        super(capacity);
    }
}
