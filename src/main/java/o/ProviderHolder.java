/*
 * A static instance, created when the class loads, wraps a provider built from a new PaymentApp.
 * The static isAvailable and isEnabled read those flags from the object that provider supplies.
 */
package o;

public final class ProviderHolder implements Provider {
    private final InstanceProvider<AvailabilityFlags> provider;

    private static ProviderHolder instance;

    static {
        ProviderHolder.instance = new ProviderHolder();
    }

    public static boolean isAvailable() {
        // get is declared to return Object, so its result is cast to AvailabilityFlags, the type
        // the wrapped provider is declared with.
        return ((AvailabilityFlags) ProviderHolder.instance.get()).isAvailable();
    }

    public static boolean isEnabled() {
        return ((AvailabilityFlags) ProviderHolder.instance.get()).isEnabled();
    }

    private ProviderHolder(InstanceProvider<AvailabilityFlags> provider) {
        this.provider = ProviderUtils.wrap(provider);
    }

    public ProviderHolder() {
        // The public constructor fixes the source to a new PaymentApp, passed through
        // ProviderUtils.of and then ProviderUtils.wrap.
        this(ProviderUtils.of(new PaymentApp()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
