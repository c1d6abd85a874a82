/*
 * Gives Java callers short static names for Kotlin string checks. isEmpty and isNullOrEmpty test
 * for null or zero length here. The rest pass straight to kotlin.text.StringsKt with the
 * ignoreCase flag given.
 */
package o;

import kotlin.text.StringsKt;

/** Kotlin's string functions under the names the code calls them by; they hand on to kotlin.text.StringsKt. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null counts as empty, so "" and null both give true, while " " gives false.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Matches case exactly, the same as the four-argument form with ignoreCase false.
     */
    public static String replace(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean containsText(CharSequence s, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(s, part, ignoreCase);
    }
}
