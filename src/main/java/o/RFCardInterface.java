package o;

/**
 * Where loaded image data came from (Glide's data source): the disk cache strategies decide by it
 * what to keep.
 */
public enum RFCardInterface {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
