/*
 * Looks up a cached load route by its data, resource and transcode classes, using one reusable key
 * object held in an atomic reference. A shared sentinel route built from Object classes lets
 * callers mark or detect the empty case with isEmpty.
 */
package app;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadRouteCache {
    public static final LoadRoute<?, ?, ?> EMPTY_DEVICE;
    public final LookupMap<ClassKey, LoadRoute<?, ?, ?>> cache = new LookupMap<>();
    private final AtomicReference<ClassKey> keyHolder = new AtomicReference<>();

    static {
        // The sentinel has one decode step with an empty list and a pass-through transcoder, all
        // typed on Object.
        DecodeStep decodeStep = new DecodeStep<>(Object.class, Object.class, Object.class, Collections.emptyList(), new PassThroughTranscoder<>(), null);
        EMPTY_DEVICE = new LoadRoute<>(Object.class, Object.class, Object.class, Collections.singletonList(decodeStep), null);
    }

    /**
     * Uses equals against the sentinel, so the result depends on how LoadRoute defines equality.
     */
    public static boolean isEmpty(LoadRoute<?, ?, ?> route) {
        return EMPTY_DEVICE.equals(route);
    }

    public final <Data, TResource, Transcode> LoadRoute<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadRoute<Data, TResource, Transcode> route;
        // Claiming the key with getAndSet(null) stops two threads from filling the same key at
        // once; a caller that finds null just makes a fresh one.
        ClassKey andSet = this.keyHolder.getAndSet(null);
        if (andSet == null) {
            andSet = new ClassKey();
        }
        // All three fields are set on both paths, so a reused key never keeps classes from an
        // earlier lookup.
        andSet.first = dataClass;
        andSet.second = resourceClass;
        andSet.third = transcodeClass;
        synchronized (this.cache) {
            // The unchecked cast relies on each stored route having been put under the matching
            // class triple.
            route = (LoadRoute) this.cache.get(andSet);
        }
        this.keyHolder.set(andSet);
        return route;
    }
}
