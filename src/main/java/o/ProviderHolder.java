package o;

public final class ProviderHolder implements Provider {
    private final Provider<TransactionState> provider;

    private static ProviderHolder instance;

    static {
        // Created once at class load; both static queries read through this single instance.
        ProviderHolder.instance = new ProviderHolder();
    }

    public static boolean isAvailable() {
        return ((TransactionState) ProviderHolder.instance.get()).isAvailable();
    }

    public static boolean isEnabled() {
        return ((TransactionState) ProviderHolder.instance.get()).isEnabled();
    }

    private ProviderHolder(Provider<TransactionState> provider) {
        this.provider = Providers.memoize(provider);
    }

    public ProviderHolder() {
        // The no-argument constructor, used for the static instance, backs the provider with a new
        // PaymentApp.
        this(Providers.ofInstance(new PaymentApp()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
