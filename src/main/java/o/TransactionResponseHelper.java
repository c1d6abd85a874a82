/*
 * Supplies map-field operations over MessageMap values passed as Object: size calculation,
 * immutability checks and freezing, creating empty mutable maps, merging, and viewing them as
 * java.util.Map.
 */
package o;

import java.util.Iterator;
import java.util.Map;

final class TransactionResponseHelper implements DejavooResponseSettlement$Builder {
    TransactionResponseHelper() {
    }

    @Override
    public final int serializedSize(int n, Object object, Object object2) {
        MessageMap map = (MessageMap)object;
        EntryMetadata metadata = (EntryMetadata)object2;
        // An empty map, or one whose iterator yields nothing, contributes a size of 0.
        if (map.isEmpty()) {
            return 0;
        }
        Iterator iterator = map.entrySet().iterator();
        if (!iterator.hasNext()) return 0;
        Map.Entry entry = (Map.Entry)iterator.next();
        entry.getKey();
        entry.getValue();
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isImmutable(Object object) {
        MessageMap map = (MessageMap)object;
        return !map.isMutable();
    }

    @Override
    public final Object toImmutable(Object object) {
        ((MessageMap)object).makeImmutable();
        return object;
    }

    @Override
    public final Object newMap(Object object) {
        // The argument is ignored; each call returns a fresh mutable copy of MessageMap.empty().
        return MessageMap.empty().mutableCopy();
    }

    @Override
    public final Object merge(Object object, Object object2) {
        MessageMap map = (MessageMap)object;
        MessageMap other = (MessageMap)object2;
        // Returns the first map unchanged when there is nothing to merge; an immutable first map
        // is copied first, so callers must use the returned map, not the one passed in.
        if (other.isEmpty()) return map;
        if (!map.isMutable()) {
            map = map.mutableCopy();
        }
        map.mergeFrom(other);
        return map;
    }

    @Override
    public final Map<?, ?> asMap(Object object) {
        return (MessageMap)object;
    }

    @Override
    public final Map<?, ?> asMutableMap(Object object) {
        return (MessageMap)object;
    }

    @Override
    public final SettlementEntry<?, ?> metadata(Object object) {
        EntryMetadata metadata = (EntryMetadata)object;
        throw new NoSuchMethodError();
    }
}
