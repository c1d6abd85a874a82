/*
 * Holds one process-wide Flags supplier, built from a constant DefaultFlags passed through
 * SupplierWrappers.wrap. Each static check fetches the current Flags from that INSTANCE and asks
 * it.
 */
package o;

public final class FlagsSupplier implements ValueSupplier<Flags> {
    private static FlagsSupplier INSTANCE = new FlagsSupplier();
    private final ValueSupplier<Flags> delegate;

    public static boolean isExpired() {
        return INSTANCE.get().isExpired();
    }

    public static boolean isActive() {
        return INSTANCE.get().isActive();
    }

    public static boolean isValid() {
        return INSTANCE.get().isValid();
    }

    private FlagsSupplier(ValueSupplier<Flags> delegate) {
        this.delegate = SupplierWrappers.wrap(delegate);
    }

    public FlagsSupplier() {
        this(SupplierWrappers.ofConstant(new DefaultFlags()));
    }

    @Override // o.ValueSupplier
    public final Flags get() {
        return this.delegate.get();
    }
}
