package o;

/** An entry kept in a PoolHolder's pool. */
public class PoolEntry {
}
