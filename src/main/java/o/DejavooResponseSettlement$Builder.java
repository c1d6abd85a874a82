package o;

import java.util.Map;

/** How a message schema handles its map fields (o.TransactionResponseHelper is the one for lite messages). */
interface DejavooResponseSettlement$Builder {
    int serializedSize(int fieldNumber, Object map, Object defaultEntry);

    boolean isImmutable(Object map);

    Object toImmutable(Object map);

    Object newMap(Object defaultEntry);

    Object merge(Object map, Object other);

    Map<?, ?> asMap(Object map);

    Map<?, ?> asMutableMap(Object map);

    SettlementEntry<?, ?> metadata(Object defaultEntry);
}
