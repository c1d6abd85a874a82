package o;

/** Small arithmetic helpers. */
final class MathHelper {
    private MathHelper() {
    }

    /** The size of a value, whatever its sign. */
    static double magnitude(double value) {
        return Math.abs(value);
    }
}
