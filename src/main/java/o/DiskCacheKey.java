package o;

import com.bumptech.glide.load.Key;

/**
 * A key of the image disk cache: it writes itself into the digest that names the cache file.
 */
public interface DiskCacheKey extends Key {
}
