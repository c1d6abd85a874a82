/*
 * A mutable map from string keys to string values. `put` returns this so calls can be chained and
 * replaces any earlier value, and `get` gives null for an absent key.
 */
package o;

/** A configuration entry's values by key. */
public final class Config {
    private final java.util.Map<java.lang.String, java.lang.String> values = new java.util.HashMap<>();

    public java.lang.String get(java.lang.String key) {
        return values.get(key);
    }

    public Config put(java.lang.String key, java.lang.String value) {
        values.put(key, value);
        return this;
    }
}
