package o;

/**
 * Enumerates three cache handling modes that callers can select.
 */
public enum CacheMode {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
