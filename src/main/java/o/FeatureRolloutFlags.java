/*
 * Reports the rollout switch from one flag built at class initialisation with default true;
 * support is always reported.
 */
package o;

public final class FeatureRolloutFlags implements FeatureFlags {
    private static final FlagValue<Boolean> rollout = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.client.firebase_feature_rollout.v1.enable", true);

    @Override // core.FeatureFlags
    public final boolean isSupported() {
        return true;
    }

    @Override // core.FeatureFlags
    public final boolean isRolloutEnabled() {
        // Reads the flag on each call.
        return rollout.get().booleanValue();
    }
}
