/*
 * Exposes two flags through a static singleton. By default its provider wraps a
 * DefaultFeatureFlags instance, and both static accessors call get on the singleton on every call
 * before reading a flag from the returned GateFlags.
 */
package o;

public final class FeatureFlagGate implements Provider {
    private static FeatureFlagGate INSTANCE = new FeatureFlagGate();
    private final InstanceProvider<GateFlags> provider;

    public static boolean isAllowed() {
        return ((GateFlags) INSTANCE.get()).isAllowed();
    }

    public static boolean isEnabled() {
        return ((GateFlags) INSTANCE.get()).isEnabled();
    }

    public FeatureFlagGate() {
        this(ProviderUtils.of(new DefaultFeatureFlags()));
    }

    @Override // o.Provider
    public final Object get() {
        return (GateFlags) this.provider.get();
    }

    private FeatureFlagGate(InstanceProvider<GateFlags> provider) {
        this.provider = ProviderUtils.wrap(provider);
    }
}
