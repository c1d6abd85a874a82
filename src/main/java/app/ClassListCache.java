/*
 * Returns the cached list of classes for a triple of classes, or whatever the map gives for an
 * unknown triple. One spare key object is reused between calls, so most lookups allocate no key,
 * and the map is read only while locked on itself.
 */
package app;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {
    public final LookupMap<ClassKey, List<Class<?>>> cache = new LookupMap<>();
    private final AtomicReference<ClassKey> keyRef = new AtomicReference<>();

    public final List<Class<?>> get(Class<?> first, Class<?> second, Class<?> third) {
        List<Class<?>> list;
        // Taking the spare key out leaves null behind, so a concurrent caller builds its own key
        // instead of overwriting this one mid-lookup.
        ClassKey andSet = this.keyRef.getAndSet(null);
        if (andSet == null) {
            andSet = new ClassKey(first, second, third);
        } else {
            andSet.first = first;
            andSet.second = second;
            andSet.third = third;
        }
        synchronized (this.cache) {
            list = this.cache.get(andSet);
        }
        // The key is handed back only after the lookup, ready for the next call.
        this.keyRef.set(andSet);
        return list;
    }
}
