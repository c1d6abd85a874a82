package core;

import com.bumptech.glide.load.Key;

/**
 * The key of a cached image resource.
 */
public interface CacheKey extends Key {
}
