/*
 * Forwards Kotlin's generated null checks, string joining and equality tests to Intrinsics, one
 * call each, keeping no state.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin compiler's checks under obfuscated names; they hand on to kotlin.jvm.internal.Intrinsics. */
public final class cW {
    private cW() {
    }

    public static void read(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * A call whose second argument is typed String binds here as a null check, not to the joining
     * overload below.
     */
    public static void read(String value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Joins like Java's +, so a null on either side appears as the text null.
     */
    public static String read(String s, Object o) {
        return Intrinsics.stringPlus(s, o);
    }

    public static void RemoteActionCompatParcelizer(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void IconCompatParcelizer(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean _access$001(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void write(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
