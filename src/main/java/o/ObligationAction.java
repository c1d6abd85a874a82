package o;

public final class ObligationAction implements ValueSupplier {
    private static ObligationAction instance = new ObligationAction();
    private final ValueSupplier<FeatureFlags> delegate;

    public static boolean isReady() {
        return ((FeatureFlags) instance.get()).isReady();
    }

    public static boolean isActive() {
        return ((FeatureFlags) instance.get()).isActive();
    }

    public static boolean isValid() {
        return ((FeatureFlags) instance.get()).isValid();
    }

    public static boolean isEnabled() {
        return ((FeatureFlags) instance.get()).isEnabled();
    }

    private ObligationAction(ValueSupplier<FeatureFlags> supplier) {
        this.delegate = SupplierUtils.memoize(supplier);
    }

    public ObligationAction() {
        this(SupplierUtils.ofInstance(new DefaultFeatureFlags()));
    }

    @Override
    public final Object get() {
        return (FeatureFlags) this.delegate.get();
    }
}
