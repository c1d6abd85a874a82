/*
 * Query exposing its entries as a string map, with a DEFAULT built from an empty MapEscQuery
 * builder's entries.
 */
package o;

import java.util.Map;

public interface EscQuery {
    EscQuery DEFAULT = createDefault();

    static EscQuery createDefault() {
        MapEscQuery.Builder builder = new MapEscQuery.Builder();
        return new MapEscQuery(builder.entries);
    }

    Map<java.lang.String, java.lang.String> toMap();
}
