package o;

/** Feature switches: whether a feature is supported and rolled out; enabled is the printing bitmap path's switch. */
public interface FeatureFlags {
    boolean enabled = false;

    boolean isSupported();

    boolean isRolloutEnabled();
}
