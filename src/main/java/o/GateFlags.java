package o;

/** The two switches read through o.FeatureFlagGate's static checks (not printing's o.FeatureFlags). */
public interface GateFlags {
    boolean isAllowed();

    boolean isEnabled();
}
