package o;

/**
 * A transformation of a decoded image of type T; as part of a cache key it writes its identity.
 */
public interface ResourceTransform<T> extends DiskCacheKey {
}
