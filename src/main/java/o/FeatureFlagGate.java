package o;

public final class FeatureFlagGate implements Provider {
    private static FeatureFlagGate INSTANCE = new FeatureFlagGate();
    private final Provider<FeatureFlags> provider;

    /**
     * Both static checks go through the shared instance's provider on every call.
     */
    public static boolean isAllowed() {
        return ((FeatureFlags) INSTANCE.get()).isAllowed();
    }

    public static boolean isEnabled() {
        return ((FeatureFlags) INSTANCE.get()).isEnabled();
    }

    public FeatureFlagGate() {
        this(ProviderUtils.of(new DefaultFeatureFlags()));
    }

    @Override // o.Provider
    public final Object get() {
        return (FeatureFlags) this.provider.get();
    }

    private FeatureFlagGate(Provider<FeatureFlags> provider) {
        // The given provider is wrapped before it is stored. get returns whatever the wrapper
        // supplies.
        this.provider = ProviderUtils.wrap(provider);
    }
}
