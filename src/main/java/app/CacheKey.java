package app;

/** A key of the image disk cache (Glide's Key): equal keys name the same cached file. */
public interface CacheKey {
}
