package o;

public final class ObligationAction implements ValueSupplier
{
    private final ValueSupplier<ActionFlag> delegate;
    /**
     * Shared instance built in the static block. isEnabled() always reads through it.
     */
    private static ObligationAction instance;
    
    static {
        ObligationAction.instance = new ObligationAction();
    }
    
    private ObligationAction(final ValueSupplier<ActionFlag> delegate) {
        // Every get() goes through the wrapper from ValueSuppliers.memoize, never straight to the
        // delegate.
        this.delegate = ValueSuppliers.memoize(delegate);
    }
    
    public ObligationAction() {
        this(ValueSuppliers.of(new DefaultActionFlag()));
    }
    
    public static boolean isEnabled() {
        return ((ActionFlag)ObligationAction.instance.get()).isEnabled();
    }
    
    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
