package o;

import kotlin.text.StringsKt;

/** Kotlin's text functions under obfuscated names (the $default forms take the default-argument mask); they hand on to kotlin.text.StringsKt. */
public final class dM {
  private dM() {
  }

  public static int IconCompatParcelizer(CharSequence text, char c, int startIndex, boolean ignoreCase) {
    return StringsKt.indexOf(text, c, startIndex, ignoreCase);
  }

  /** lastIndexOf(text, s, startIndex, ignoreCase = false); mask bit 2 means startIndex defaults to the last index. */
  public static int access$001(CharSequence text, String s, int startIndex, int mask) {
    int start = (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex;
    return StringsKt.lastIndexOf(text, s, start, false);
  }

  public static CharSequence _access$001_5(CharSequence text) {
    return StringsKt.trim(text);
  }

  public static boolean RemoteActionCompatParcelizer(String text, String prefix, boolean ignoreCase) {
    return StringsKt.startsWith(text, prefix, ignoreCase);
  }

  public static String write(String text, String oldValue, String newValue, boolean ignoreCase) {
    return StringsKt.replace(text, oldValue, newValue, ignoreCase);
  }
}
