package o;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An EscQuery over a map of its entries, made from a Builder. */
public final class MapEscQuery implements EscQuery {
    /** Collects the entries. */
    public static final class Builder {
        public final Map<java.lang.String, java.lang.String> entries = new LinkedHashMap<>();
    }

    private final Map<java.lang.String, java.lang.String> entries;

    public MapEscQuery(Map<java.lang.String, java.lang.String> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Map<java.lang.String, java.lang.String> toMap() {
        return entries;
    }
}
