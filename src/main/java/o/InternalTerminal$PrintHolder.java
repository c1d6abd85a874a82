package o;

/**
 * Same pattern as InternalRemoteService$Holder, but with DvPayPackage as the options source.
 */
public final class InternalTerminal$PrintHolder implements Provider {
    private static InternalTerminal$PrintHolder instance = new InternalTerminal$PrintHolder();
    private final Provider<InternalTerminal$Options> provider;

    public static boolean isEnabled() {
        return ((InternalTerminal$Options) instance.get()).isEnabled();
    }

    private InternalTerminal$PrintHolder(Provider<InternalTerminal$Options> provider) {
        this.provider = Providers.doubleCheck(provider);
    }

    public InternalTerminal$PrintHolder() {
        // DvPayPackage is constructed when the static instance field initialises.
        this(Providers.instance(new DvPayPackage()));
    }

    @Override
    public final Object get() {
        return (InternalTerminal$Options) this.provider.get();
    }
}
