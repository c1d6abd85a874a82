package o;

/** A fixed copy of a builder's settings (CameraX's OptionsBundle). */
public final class ImmutableOptions extends MutableOptionsSet {
    private ImmutableOptions() {
    }

    public static ImmutableOptions from(MutableOptionsSet options) {
        ImmutableOptions copy = new ImmutableOptions();
        copy.values.putAll(options.values);
        return copy;
    }
}
