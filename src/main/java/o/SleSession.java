package o;

import java.util.HashMap;
import java.util.Map;

/** The client of the mobile service tables (o.CardActionHandler): each table's items by id. */
public final class SleSession {
    private final Map<String, Map<String, CardResult>> tables = new HashMap<>();

    /** Writes the item over the table's row of the same id and returns what the table now holds. */
    public synchronized CardResult update(String table, CardResult item) {
        Map<String, CardResult> rows = tables.get(table);
        if (rows == null) {
            rows = new HashMap<>();
            tables.put(table, rows);
        }
        CardResult stored = new CardResult();
        stored.cache.putAll(item.cache);
        rows.put(item.getId(), stored);
        return stored;
    }
}
