package o;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the drops of the flag caches (o.BaseFlag keeps no value cache of its own, so nothing else is dropped). */
public final class FlagCacheEvents {
    private static final AtomicInteger version = new AtomicInteger();

    private FlagCacheEvents() {
    }

    public static void onCacheCleared() {
        version.incrementAndGet();
    }
}
