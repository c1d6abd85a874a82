/*
 * Keeps a list of data loaders for each model class, built by a PrinterOperationResult the first
 * time it is asked for and cached afterwards. Both lookups lock on the registry, so the cache map
 * and the builder are used by one thread at a time.
 */
package app;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.DataLoader;
import o.ObjectPools;

public final class LoaderRegistry {
    public final LoaderCache cache;
    public final PrinterOperationResult result;

    private LoaderRegistry(PrinterOperationResult printerOperationResult) {
        this.cache = new LoaderCache();
        this.result = printerOperationResult;
    }

    public LoaderRegistry(ObjectPools.Pool<List<Throwable>> pool) {
        this(new PrinterOperationResult(pool));
    }

    public final List<Class<?>> getLoaders(Class<?> cls) {
        List<Class<?>> list;
        synchronized (this) {
            // Answered by the builder on each call, without going through the cache.
            list = this.result.getDataClasses(cls);
        }
        return list;
    }

    public final <A> List<DataLoader<A, ?>> getCachedLoaders(Class<A> cls) {
        List<DataLoader<A, ?>> list;
        synchronized (this) {
            LoaderCache.CacheEntry cacheEntry = (LoaderCache.CacheEntry) this.cache.entries.get(cls);
            if (cacheEntry == null) {
                list = null;
            } else {
                list = cacheEntry.loaders;
            }
            // A miss builds the list once and stores it read-only, so later calls for the same
            // class get that same list object back.
            if (list == null) {
                list = Collections.unmodifiableList(this.result.build(cls));
                // If put returns an earlier entry, such as one holding a null list, the call
                // throws IllegalStateException. By then the new entry has already replaced the old
                // one.
                if (((LoaderCache.CacheEntry) this.cache.entries.put(cls, new LoaderCache.CacheEntry(list))) != null) {
                    StringBuilder sb = new StringBuilder("Already cached loaders for model: ");
                    sb.append(cls);
                    throw new IllegalStateException(sb.toString());
                }
            }
        }
        return list;
    }

    public static final class LoaderCache {
        public final Map<Class<?>, CacheEntry<?>> entries = new HashMap();

        static final class CacheEntry<Model> {
            final List<DataLoader<Model, ?>> loaders;

            public CacheEntry(List<DataLoader<Model, ?>> list) {
                this.loaders = list;
            }
        }

        LoaderCache() {
        }
    }
}
