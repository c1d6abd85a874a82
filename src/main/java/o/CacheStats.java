package o;

/** The size figures of a CacheManager's store. */
public final class CacheStats {
    public final long entries;
    public final long bytes;

    public CacheStats(long entries, long bytes) {
        this.entries = entries;
        this.bytes = bytes;
    }
}
