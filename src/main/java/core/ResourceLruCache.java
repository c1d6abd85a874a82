/*
 * Size-bounded LRU cache of CachedResource items that measures each entry by its own size. It
 * tells an optional listener when an entry is evicted and shrinks itself in response to
 * memory-trim levels.
 */
package core;

public final class ResourceLruCache extends SizedLruCache implements ResourceMemoryCache {
    private ResourceMemoryCache.ResourceRemovedListener listener;

    @Override
    public final CachedResource remove(CacheKey key) {
        return (CachedResource)super.remove(key);
    }

    @Override
    public final void setResourceRemovedListener(ResourceMemoryCache.ResourceRemovedListener removedListener) {
        listener = removedListener;
    }

    @Override
    public final int getSize(Object item) {
        CachedResource resource = (CachedResource) item;
        if (resource == null) {
            // A null entry falls back to the base class size rule.
            return super.getSize(null);
        } else {
            return resource.getSize();
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        CachedResource resource = (CachedResource) item;
        ResourceMemoryCache.ResourceRemovedListener removedListener = listener;
        // With no listener, or with a null item, the eviction goes unreported.
        if (removedListener != null && resource != null) {
            removedListener.onResourceRemoved(resource);
        }
    }

    // levels follow ComponentCallbacks2: 40 background, 20 UI hidden, 15 running critical
    @Override
    public final void trimMemory(int i) {
        if (i >= 40) {
            clearMemory();
            return;
        }
        // Example: with a max size of 100, level 20 or level 15 trims the cache to 50. Levels
        // below 20 other than 15 leave it unchanged.
        if (i >= 20 || i == 15) {
            trimToSize(getMaxSize() / 2L);
            return;
        }
    }

    public ResourceLruCache(long l) {
        super(l);
    }
}
