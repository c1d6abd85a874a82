package com.urovo.i9000s.api.emv;

/**
 * Stand-in for the Urovo i9000s EMV SDK (com.urovo.i9000s.api.emv, the terminal vendor's kernel binding; not served by any registry).
 * Funs: text helpers for the kernel's numeric fields.
 */
public final class Funs {
  private Funs() {
  }

  /** value right-aligned in a field as long as pattern, filled from the left with pattern's characters. */
  public static String FormatvalueByLeft(String value, String pattern) {
    if (value.length() >= pattern.length()) {
      return value;
    }
    return pattern.substring(0, pattern.length() - value.length()) + value;
  }
}
