package o;

/** The mask a MaskedRecord holds; records made without one hold the default mask. */
final class Mask {
    private static final Mask DEFAULT = new Mask();

    static Mask defaultMask() {
        return DEFAULT;
    }
}
