/*
 * Holds one shared ObligationFlags supplier, by default a constant DefaultObligationFlags wrapped
 * by SupplierWrappers, and exposes its four flag checks as static methods.
 */
package o;

public final class ObligationAction implements ValueSupplier {
    private static ObligationAction instance = new ObligationAction();
    private final ValueSupplier<ObligationFlags> delegate;

    public static boolean isReady() {
        // Each static check fetches the flags afresh from the shared instance's delegate.
        return ((ObligationFlags) instance.get()).isReady();
    }

    public static boolean isActive() {
        return ((ObligationFlags) instance.get()).isActive();
    }

    public static boolean isValid() {
        return ((ObligationFlags) instance.get()).isValid();
    }

    public static boolean isEnabled() {
        return ((ObligationFlags) instance.get()).isEnabled();
    }

    private ObligationAction(ValueSupplier<ObligationFlags> supplier) {
        this.delegate = SupplierWrappers.wrap(supplier);
    }

    public ObligationAction() {
        this(SupplierWrappers.ofConstant(new DefaultObligationFlags()));
    }

    @Override
    public final Object get() {
        return (ObligationFlags) this.delegate.get();
    }
}
