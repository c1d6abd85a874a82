/*
 * Hands out a ClassLoaderCache: a global instance when one is set, otherwise one DefaultProvider
 * created and reused per class loader.
 */
package o;

import java.security.AccessController;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ClassLoaderCache {
    /**
     * Weak keys let an entry vanish once its class loader becomes unreachable.
     */
    private static Map<ClassLoader, ClassLoaderCache> cache = new WeakHashMap<>();
    private static ClassLoaderCache instance;

    public abstract Provider getProvider(String name);

    // Without a global instance, one instance is kept per class loader
    public static ClassLoaderCache getInstance() {
        // The class lock makes lookup and insert atomic, so concurrent callers share one instance
        // per loader.
        synchronized (ClassLoaderCache.class) {
            if (instance != null) {
                return instance;
            }
            ClassLoader classLoader = (ClassLoader) AccessController.doPrivileged(new ClassLoaderAction());
            ClassLoaderCache classLoaderCache = cache.get(classLoader);
            if (classLoaderCache == null) {
                classLoaderCache = new DefaultProvider();
                cache.put(classLoader, classLoaderCache);
            }
            return classLoaderCache;
        }
    }
}
