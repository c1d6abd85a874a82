package app;

/** Object helpers. */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** The object's text, or the fallback when it is null. */
    public static java.lang.String toStringOrDefault(Object value, java.lang.String fallback) {
        return value == null ? fallback : value.toString();
    }

    /** Whether the two are both null or equal. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
