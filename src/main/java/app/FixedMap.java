package app;

/** A read-only map (Guava's ImmutableMap shape), as o.KeyValueMap. */
public abstract class FixedMap<K, V> extends o.KeyValueMap<K, V> {
}
