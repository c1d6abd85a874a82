package o;

/**
 * Glide's experiment switches (GlideExperiments, package-private in Glide 4.16) as o.CipherKeyHolder
 * keeps their builder; nothing reads or switches one.
 */
public final class UserKeyConfig {
    private UserKeyConfig() {
    }

    /** The builder the switches are collected in (none is added). */
    public static final class Options {
    }
}
