package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The offline store (Azure Mobile Apps' MobileServiceLocalStore), kept in memory: its tables by
 * name with their columns, and their rows, each under its "id" member.
 */
public class MemoryLocalStore {
    private final Map<java.lang.String, Map<java.lang.String, ColumnDataType>> columns = new LinkedHashMap<>();
    private final Map<java.lang.String, Map<java.lang.String, JsonObjectValue>> tables = new LinkedHashMap<>();

    public synchronized void createTable(java.lang.String name, Map<java.lang.String, ColumnDataType> tableColumns) {
        columns.put(name, new LinkedHashMap<>(tableColumns));
        if (!tables.containsKey(name)) {
            tables.put(name, new LinkedHashMap<>());
        }
    }

    /** Reads the rows of the query's table that meet its conditions, sorted as it says, less the skipped ones. */
    public synchronized Read query(OfflineQuery query) throws LocalStoreException {
        Map<java.lang.String, JsonObjectValue> table = tables.get(query.getName());
        if (table == null) {
            throw new LocalStoreException("Table " + query.getName() + " is not defined");
        }
        List<JsonObjectValue> rows = new ArrayList<>();
        for (JsonObjectValue row : table.values()) {
            boolean meets = true;
            for (OfflineQuery.Condition condition : query.conditions) {
                meets &= condition.matches(row);
            }
            if (meets) {
                rows.add(row);
            }
        }
        for (int i = query.orderFields.size() - 1; i >= 0; i--) {
            final java.lang.String field = query.orderFields.get(i);
            Comparator<JsonObjectValue> byField = new Comparator<JsonObjectValue>() {
                @Override
                public int compare(JsonObjectValue a, JsonObjectValue b) {
                    return textOf(a, field).compareTo(textOf(b, field));
                }
            };
            Collections.sort(rows, query.orders.get(i) == QueryOrder.Descending ? Collections.reverseOrder(byField) : byField);
        }
        DecodeResultRaw result = new DecodeResultRaw();
        for (int i = Math.max(0, query.skip); i < rows.size(); i++) {
            result.rows.add(new DecodeResultRaw.Row(rows.get(i)));
        }
        return new Read(result);
    }

    /** Puts the row under its id in the table (replacing the one there); fromServer tells where it came from. */
    public synchronized void insert(java.lang.String tableName, JsonObjectValue row, boolean fromServer) throws LocalStoreException {
        Map<java.lang.String, JsonObjectValue> table = tables.get(tableName);
        if (table == null) {
            throw new LocalStoreException("Table " + tableName + " is not defined");
        }
        JsonValue id = row.read.get("id");
        if (!(id instanceof JsonValue.Primitive)) {
            throw new LocalStoreException("A row needs an id");
        }
        table.put(id.asString(), row);
    }

    private static java.lang.String textOf(JsonObjectValue row, java.lang.String field) {
        JsonValue member = row.read.get(field);
        return member instanceof JsonValue.Primitive ? member.asString() : "";
    }

    /** What a query read. */
    public static final class Read {
        private final DecodeResultRaw result;

        Read(DecodeResultRaw result) {
            this.result = result;
        }

        public DecodeResultRaw getResult() {
            return result;
        }
    }
}
