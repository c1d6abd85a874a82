package o;

public final class ObligationReferenceNumber implements ValueSupplier
{
    private final ValueSupplier<CleanupFlag> delegate;
    /**
     * Shared instance built in the static block. isEnabled() reads the CleanupOnExitFlag through
     * it.
     */
    private static ObligationReferenceNumber instance;
    
    static {
        ObligationReferenceNumber.instance = new ObligationReferenceNumber();
    }
    
    private ObligationReferenceNumber(final ValueSupplier<CleanupFlag> delegate) {
        // Every get() goes through the wrapper from ValueSuppliers.memoize, never straight to the
        // delegate.
        this.delegate = ValueSuppliers.memoize(delegate);
    }
    
    public ObligationReferenceNumber() {
        this(ValueSuppliers.of(new CleanupOnExitFlag()));
    }
    
    public static boolean isEnabled() {
        return ((CleanupFlag)ObligationReferenceNumber.instance.get()).isEnabled();
    }
    
    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
