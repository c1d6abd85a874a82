/*
 * Compares values with equals, treating two nulls as equal and null against non-null as unequal;
 * the typed variants all delegate to nullSafeEquals.
 */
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

    static boolean valuesEqual(Object a, Object b) {
        return nullSafeEquals(a, b);
    }

    static boolean booleansEqual(Boolean a, Boolean b) {
        return nullSafeEquals(a, b);
    }

    static boolean listsEqual(java.util.List<?> a, java.util.List<?> b) {
        return nullSafeEquals(a, b);
    }
}
