package o;

/** Marker of types that supply values (ExtendedSupplier, IterableWrapper). */
public interface Supplier {
}
