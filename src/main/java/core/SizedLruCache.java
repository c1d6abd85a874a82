package core;

import com.bumptech.glide.util.LruCache;

/**
 * A least-recently-used cache bounded by the summed size of its items.
 */
public class SizedLruCache extends LruCache<Object, Object> {
    public SizedLruCache(long maxSize) {
        super(maxSize);
    }
}
