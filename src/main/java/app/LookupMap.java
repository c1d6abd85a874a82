package app;

import java.util.HashMap;

/** The lookup table of the class caches (Glide keeps an ArrayMap here). */
public final class LookupMap<K, V> extends HashMap<K, V> {
}
