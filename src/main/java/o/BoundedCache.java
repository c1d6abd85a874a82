package o;

import com.bumptech.glide.util.LruCache;

/**
 * A least-recently-used cache that holds at most the given number of entries.
 */
public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(long maxSize) {
        super(maxSize);
    }
}
