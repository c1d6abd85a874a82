package o;

/**
 * Equality of values that may be null.
 */
final class Equality {
    private Equality() {
    }

    static boolean nullSafeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
