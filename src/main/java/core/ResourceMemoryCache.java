package core;

/**
 * The memory cache of decoded resources: it tells its listener of each resource it lets go.
 */
public interface ResourceMemoryCache {
    interface ResourceRemovedListener {
        void onResourceRemoved(CachedResource resource);
    }

    CachedResource remove(CacheKey key);

    void setResourceRemovedListener(ResourceRemovedListener listener);

    void trimMemory(int level);
}
