/*
 * A process-wide singleton supplier of a TerminalState. isReady asks the singleton for its state
 * and reports whether that state is active.
 */
package o;

public final class ServiceGate implements ValueSupplier {
    private static ServiceGate INSTANCE;
    private final ValueSupplier<TerminalState> delegate;

    static {
        ServiceGate.INSTANCE = new ServiceGate();
    }

    public static boolean isReady() {
        return ((TerminalState) ServiceGate.INSTANCE.get()).isActive();
    }

    private ServiceGate(final ValueSupplier<TerminalState> delegate) {
        // SupplierWrappers.wrap returns suppliers that are already wrapped as they are, and wraps
        // all others.
        this.delegate = SupplierWrappers.<TerminalState>wrap(delegate);
    }

    public ServiceGate() {
        // The default source is a constant supplier holding one DefaultTerminalState.
        this(SupplierWrappers.<TerminalState>ofConstant(new DefaultTerminalState()));
    }

    @Override
    public final Object get() {
        return (TerminalState)this.delegate.get();
    }
}
