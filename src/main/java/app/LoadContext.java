package app;

import java.io.File;
import java.util.List;

/**
 * What one image load needs (Glide's DecodeHelper): the keys of its source, the size and options,
 * the signature of the data's version, the priority, the classes to decode to, the loaders and
 * decode routes, and the disk cache.
 */
final class LoadContext<T> {
    final int width;
    final int height;
    final Object options;
    final Object priority;
    final CacheKey signature;
    final Class<?> resourceClass;
    final Class<T> outputClass;
    final Environment environment;
    final CacheProvider cacheProvider;
    private final List<CacheKey> cacheKeys;

    LoadContext(List<CacheKey> cacheKeys, int width, int height, Object options, Object priority, CacheKey signature,
            Class<?> resourceClass, Class<T> outputClass, Environment environment, CacheProvider cacheProvider) {
        this.cacheKeys = cacheKeys;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.signature = signature;
        this.resourceClass = resourceClass;
        this.outputClass = outputClass;
        this.environment = environment;
        this.cacheProvider = cacheProvider;
    }

    /** The keys the source's data may be cached under. */
    List<CacheKey> cacheKeys() {
        return cacheKeys;
    }

    /** The loaders and decode routes the load may use. */
    static final class Environment {
        final Registry registry;

        Environment(Registry registry) {
            this.registry = registry;
        }
    }

    interface Registry {
        /** The loaders that can read the cached file. */
        List<Loader<File, ?>> loadersFor(File file);

        /** The route that decodes dataClass into the resource and output classes, or null. */
        Object findRoute(Class<?> dataClass, Class<?> resourceClass, Class<?> outputClass);
    }

    interface CacheProvider {
        DiskCache getCache();
    }

    /** The disk cache: the file cached under a key, or null. */
    interface DiskCache {
        File get(CacheKey key);
    }
}
