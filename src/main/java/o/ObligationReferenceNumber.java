/*
 * Singleton supplier of a FlagSource. The public constructor wraps a constant supplier of a new
 * CleanupOnExitFlag, and the static isEnabled asks the shared instance for that source and returns
 * its flag.
 */
package o;

public final class ObligationReferenceNumber implements ValueSupplier
{
    private final ValueSupplier<FlagSource> delegate;
    private static ObligationReferenceNumber instance;
    
    static {
        ObligationReferenceNumber.instance = new ObligationReferenceNumber();
    }
    
    private ObligationReferenceNumber(final ValueSupplier<FlagSource> delegate) {
        // Every get() goes through the wrapper from SupplierWrappers.wrap, never straight to the
        // delegate.
        this.delegate = SupplierWrappers.wrap(delegate);
    }
    
    public ObligationReferenceNumber() {
        this(SupplierWrappers.ofConstant(new CleanupOnExitFlag()));
    }
    
    /**
     * The cast is needed because the class implements the raw ValueSupplier, so get returns
     * Object.
     */
    public static boolean isEnabled() {
        return ((FlagSource)ObligationReferenceNumber.instance.get()).isEnabled();
    }
    
    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
