package o;

public final class ActionFlagSupplier implements ValueSupplier
{
    private final ValueSupplier<ActionFlag> delegate;
    /**
     * Shared instance built in the static block. isEnabled() always reads through it.
     */
    private static ActionFlagSupplier instance;
    
    static {
        ActionFlagSupplier.instance = new ActionFlagSupplier();
    }
    
    private ActionFlagSupplier(final ValueSupplier<ActionFlag> delegate) {
        // Every get() goes through the wrapper from SupplierWrappers.wrap, never straight to the
        // delegate.
        this.delegate = SupplierWrappers.wrap(delegate);
    }
    
    public ActionFlagSupplier() {
        this(SupplierWrappers.ofConstant(new DefaultActionFlag()));
    }
    
    public static boolean isEnabled() {
        return ((ActionFlag)ActionFlagSupplier.instance.get()).isEnabled();
    }
    
    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
