package o;

/** The switches of o.FeatureFlagGate as shipped: both off. */
final class DefaultFeatureFlags implements GateFlags {
    @Override
    public boolean isAllowed() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
