package o;

/** One stored entry of a CacheManager. */
public interface CacheEntry {
}
