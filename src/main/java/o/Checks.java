/*
 * Gathers null, state and index checks under many names, and most of them pass straight to
 * Intrinsics. Several names therefore share one behaviour, for example checkParameter, checkParam
 * and checkParameterNotNull. The amount checks compare values after AppUtils.round. The index
 * checks throw their own exceptions, with the offending numbers in the message. No method keeps
 * state between calls.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin compiler's checks under the names the code calls them by; they hand on to
 * kotlin.jvm.internal.Intrinsics of the Kotlin standard library. Log2 is another name for it.
 */
public class Checks {
    protected Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * Returns its argument after the check, so it can wrap an expression inline.
     */
    public static <T> T notNull(T value) {
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static <T> T requireNonNull(T value) {
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        Intrinsics.checkNotNull(value, message);
        return value;
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /**
     * Both areEqual and same call Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise uses equals.
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean same(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * concat, stringPlus and format all call stringPlus; format does no formatting and only
     * appends the object's text.
     */
    public static String concat(String s, Object o) {
        return Intrinsics.stringPlus(s, o);
    }

    public static String stringPlus(String s, Object o) {
        return Intrinsics.stringPlus(s, o);
    }

    public static String format(String s, Object o) {
        return Intrinsics.stringPlus(s, o);
    }

    // Amounts: zero, or equal, to the cent.
    public static boolean isZero(double amount) {
        return AppUtils.round(amount) == 0.0;
    }

    /**
     * Both amounts are rounded before they are compared, so values that round alike count as equal
     * even when the raw doubles differ.
     */
    public static boolean equalsAmount(double a, double b) {
        return AppUtils.round(a) == AppUtils.round(b);
    }

    /** Logs a line under a tag when log is on (ExitDialogListener). */
    public static void check(boolean log, String tag, String message) {
        // Logs at info level only when log is true; otherwise it does nothing.
        if (log) {
            android.util.Log.i(tag, message);
        }
    }

    /**
     * Told apart from the three-argument check by its argument count; this one throws
     * IllegalStateException with the message when value is false.
     */
    public static void check(boolean value, String message) {
        if (!value) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1; with size 3, index 3 throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkPositionIndexes(int from, int to, int size) {
        // The bounds are checked before the order, so from 3, to 2, size 5 gives
        // IllegalArgumentException, while from 3, to 6, size 5 gives IndexOutOfBoundsException.
        if (from < 0 || to > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + from + ", toIndex: " + to + ", size: " + size);
        }
        if (from > to) {
            throw new IllegalArgumentException("fromIndex: " + from + " > toIndex: " + to);
        }
    }

    /** Null checks that return the value checked. */
    public static final class Nulls {
        private Nulls() {
        }

        public static <T> T requireNonNull(T value, Object message) {
            if (value == null) {
                // String.valueOf turns a null message into the text null instead of failing.
                throw new NullPointerException(String.valueOf(message));
            }
            return value;
        }

        public static <T> T requirePresent(T value) {
            if (value == null) {
                throw new NullPointerException();
            }
            return value;
        }
    }

    public static final class Values {
        private Values() {
        }

        public static <T> T check(T value) {
            Intrinsics.checkNotNull(value);
            return value;
        }
    }

    public static final class Validator {
        private Validator() {
        }

        public static void validate(Object value) {
            // Throws through Intrinsics like checkNotNull, but returns nothing.
            Intrinsics.checkNotNull(value);
        }
    }
}
