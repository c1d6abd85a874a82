package o;

/** A load of flag values that o.SupplierInvoker runs. */
public interface FlagSupplier<T> {
    T load();
}
