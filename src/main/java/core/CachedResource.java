package core;

/**
 * A decoded resource kept in memory, with the bytes it takes.
 */
public interface CachedResource {
    int getSize();
}
