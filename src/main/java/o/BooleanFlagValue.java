/*
 * Converts a flag's raw value to a Boolean. A Boolean passes through unchanged, and a string is
 * tested first against the true pattern and then against the false pattern. Anything else is
 * logged as an error under the flag's name and yields null.
 */
package o;

import android.util.Log;

final class BooleanFlagValue extends BaseFlag<Boolean> {
  BooleanFlagValue(FlagFactory phenotypeFlagFactory, java.lang.String name, Boolean defaultValue, boolean z) {
    super(phenotypeFlagFactory, name, defaultValue, true);
  }

  @Override
  final Boolean parse(Object obj) {
    if (obj instanceof Boolean) {
      return (Boolean) obj;
    }
    if (obj instanceof java.lang.String) {
      java.lang.String str = (java.lang.String) obj;
      if (FlagPatterns.TRUE_PATTERN.matcher(str).matches()) {
        return true;
      }
      if (FlagPatterns.FALSE_PATTERN.matcher(str).matches()) {
        return false;
      }
    }
    java.lang.String value = super.getName();
    java.lang.String text = java.lang.String.valueOf(obj);
    // The capacity adds 28, the length of the fixed text "Invalid boolean value for " plus ": ",
    // to the lengths of the name and the value.
    StringBuilder sb = new StringBuilder(java.lang.String.valueOf(value).length() + 28 + java.lang.String.valueOf(text).length());
    sb.append("Invalid boolean value for ");
    sb.append(value);
    sb.append(": ");
    sb.append(text);
    Log.e("PhenotypeFlag", sb.toString());
    // Callers get null both for a string that matches neither pattern and for a null input, which
    // is logged as "null".
    return null;
  }
}
