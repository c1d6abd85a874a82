/*
 * Rejects a map entry whose key or value is null by throwing NullPointerException. The message
 * names the other half of the entry, and the key is checked first.
 */
package o;

final class EntryValidator {
  static void checkEntry(Object key, Object value) {
    if (key == null) {
      java.lang.String valueString = java.lang.String.valueOf(value);
      // The capacity adds 24, the length of the fixed prefix, so the builder never grows; the 26
      // below covers the prefix and suffix in the same way.
      throw new NullPointerException(
          new StringBuilder(valueString.length() + 24)
              .append("null key in entry: null=")
              .append(valueString)
              .toString());
    } else if (value == null) {
      java.lang.String keyString = java.lang.String.valueOf(key);
      throw new NullPointerException(
          new StringBuilder(keyString.length() + 26)
              .append("null value in entry: ")
              .append(keyString)
              .append("=null")
              .toString());
    }
  }
}
