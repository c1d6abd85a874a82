package o;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A JSON offline table (Azure's sync table shape): rows by their "id" member, kept on the device.
 * Its tasks (JsonOfflineTable$1...) run the calls on their own threads and complete a future.
 */
public final class JsonOfflineTable {
    final java.lang.String name;
    final OfflineTableClient client;
    private final Map<java.lang.String, JsonObjectValue> rows = new LinkedHashMap<>();

    public JsonOfflineTable(java.lang.String name, OfflineTableClient client) {
        this.name = name;
        this.client = client;
    }

    /** The rows the query matches, as an array. */
    synchronized JsonValue read(Sle4442DevException query) {
        JsonValue.Array result = new JsonValue.Array();
        for (JsonObjectValue row : rows.values()) {
            if (query == null || query.matches(row)) {
                result.items.add(copy(row));
            }
        }
        return result;
    }

    /**
     * Runs a cloud query over the rows: its sort order, then skip and top. The filter's operators
     * are not evaluated here, so a query with a filter fails.
     */
    ListenableFuture<JsonValue> IconCompatParcelizer(ServiceQuery query) {
        SettableFuture<JsonValue> future = SettableFuture.create();
        if (!query.read().tokens.isEmpty()) {
            future.setException(new UnsupportedOperationException("Query filters are not evaluated: " + query.read().tokens));
            return future;
        }
        java.util.List<JsonValue> items = new java.util.ArrayList<>(((JsonValue.Array) read((Sle4442DevException) null)).items);
        java.util.List<android.util.Pair<java.lang.String, QueryOrder>> orderBy = new java.util.ArrayList<>(query.write());
        java.util.Collections.reverse(orderBy);
        for (android.util.Pair<java.lang.String, QueryOrder> order : orderBy) {
            java.util.Comparator<JsonValue> byField = java.util.Comparator.comparing(
                    row -> java.lang.String.valueOf(row.asObject().read.get(order.first) == null ? "" : row.asObject().read.get(order.first).asString()));
            items.sort(order.second == QueryOrder.Descending ? byField.reversed() : byField);
        }
        int from = Math.min(Math.max(query._access$100(), 0), items.size());
        int to = query.ensureViewModelStore() < 0 ? items.size() : Math.min(items.size(), from + query.ensureViewModelStore());
        JsonValue.Array result = new JsonValue.Array();
        result.items.addAll(items.subList(from, to));
        future.read(result);
        return future;
    }

    /** The row with the id, or null. */
    synchronized JsonObjectValue lookUp(java.lang.String id) {
        JsonObjectValue row = rows.get(id);
        return row == null ? null : copy(row);
    }

    /** Adds the row (given an id when it has none); a row with the same id may not be there yet. */
    synchronized JsonObjectValue insert(JsonObjectValue item) {
        JsonObjectValue row = copy(item);
        java.lang.String id = idOf(row);
        if (id == null) {
            id = UUID.randomUUID().toString();
            row.read.put("id", new JsonValue.Primitive(id));
        } else if (rows.containsKey(id)) {
            throw new IllegalStateException("An item with the id " + id + " is already in the table " + name);
        }
        rows.put(id, row);
        return copy(row);
    }

    /** Replaces the row with the same id. */
    synchronized void update(JsonObjectValue item) {
        java.lang.String id = idOf(item);
        if (id == null || !rows.containsKey(id)) {
            throw new IllegalArgumentException("No item with the id " + id + " in the table " + name);
        }
        rows.put(id, copy(item));
    }

    synchronized void delete(java.lang.String id) {
        rows.remove(id);
    }

    /**
     * Brings the remote table's rows that the query names into this table. The remote table is the
     * client's cloud, which the first commit does not hold: nothing is pulled.
     */
    void pull(Sle4442DevException query, java.lang.String queryId) {
    }

    private static java.lang.String idOf(JsonObjectValue row) {
        JsonValue id = row.read.get("id");
        return id instanceof JsonValue.Primitive ? id.asString() : null;
    }

    private static JsonObjectValue copy(JsonObjectValue row) {
        JsonObjectValue copy = new JsonObjectValue();
        copy.read.putAll(row.read);
        return copy;
    }
}
