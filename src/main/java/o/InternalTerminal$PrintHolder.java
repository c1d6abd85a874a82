/*
 * Keeps one static instance whose provider is built at class load around a DvPayPackage and passed
 * through ProviderUtils.wrap. The static isEnabled method fetches the provider's object through
 * get(), casts it, and forwards the call.
 */
package o;

public final class InternalTerminal$PrintHolder implements Provider {
    private static InternalTerminal$PrintHolder instance = new InternalTerminal$PrintHolder();
    private final InstanceProvider<InternalTerminal$Options> provider;

    public static boolean isEnabled() {
        return ((InternalTerminal$Options) instance.get()).isEnabled();
    }

    private InternalTerminal$PrintHolder(InstanceProvider<InternalTerminal$Options> provider) {
        this.provider = ProviderUtils.wrap(provider);
    }

    public InternalTerminal$PrintHolder() {
        this(ProviderUtils.of(new DvPayPackage()));
    }

    @Override
    public final Object get() {
        // The cast narrows to InternalTerminal$Options, but the declared return type stays Object
        // because of Provider.
        return (InternalTerminal$Options) this.provider.get();
    }
}
