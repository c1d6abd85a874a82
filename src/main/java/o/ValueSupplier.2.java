package o;

/**
 * Single-method source of a V; nothing here constrains null results or repeated calls.
 */
interface ValueSupplier<V> {
    V get();
}
