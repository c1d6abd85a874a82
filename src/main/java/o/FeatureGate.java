/*
 * Process-wide supplier of a FeatureState, defaulting to a constant DefaultFeatureState; the
 * static helpers query the eagerly created singleton's current state.
 */
package o;

public final class FeatureGate implements ValueSupplier {
    private static FeatureGate instance = new FeatureGate();
    private final ValueSupplier<FeatureState> delegate;

    private FeatureGate(ValueSupplier<FeatureState> supplier) {
        // Every get() goes through this wrapped supplier rather than the raw one.
        this.delegate = SupplierWrappers.wrap(supplier);
    }

    public FeatureGate() {
        this(SupplierWrappers.ofConstant(new DefaultFeatureState()));
    }

    @Override // core.ValueSupplier
    public final Object get() {
        return (FeatureState) this.delegate.get();
    }

    public static boolean readState() {
        return ((FeatureState) instance.get()).read();
    }

    public static boolean write() {
        return ((FeatureState) instance.get()).isActive();
    }
}
