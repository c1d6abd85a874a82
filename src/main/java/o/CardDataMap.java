package o;

import java.util.LinkedHashMap;

/** The map MultiValueMap keeps its value collections in; keeps insertion order. */
public class CardDataMap<K, V> extends LinkedHashMap<K, V> {
}
