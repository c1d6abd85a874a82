package o;

/** Where fetched data comes from (Glide's DataSource). */
public enum DataOrigin {
    LOCAL,
    /** Read back from the disk cache of the data itself. */
    DATA_DISK_CACHE
}
