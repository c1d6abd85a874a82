package o;

/** A fixed copy of a builder's settings (CameraX's OptionsBundle). */
public final class ImmutableOptions extends MutableOptionsSet {
    private ImmutableOptions() {
    }

    /** No settings. */
    public static ImmutableOptions empty() {
        return new ImmutableOptions();
    }

    public static ImmutableOptions from(MutableOptionsSet options) {
        ImmutableOptions copy = new ImmutableOptions();
        copy.values.putAll(options.values);
        return copy;
    }
}
