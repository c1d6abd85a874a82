package o;

public final class FeatureGate implements ValueSupplier {
    /**
     * This single shared instance backs both static accessors.
     */
    private static FeatureGate instance = new FeatureGate();
    private final ValueSupplier<FeatureState> delegate;

    private FeatureGate(ValueSupplier<FeatureState> supplier) {
        this.delegate = SupplierUtils.read(supplier);
    }

    public FeatureGate() {
        this(SupplierUtils.write(new DefaultFeatureState()));
    }

    @Override // core.ValueSupplier
    public final Object read() {
        return (FeatureState) this.delegate.read();
    }

    /**
     * Each call goes through the shared instance's delegate.
     */
    public static boolean readState() {
        return ((FeatureState) instance.read()).read();
    }

    public static boolean write() {
        return ((FeatureState) instance.read()).isActive();
    }
}
