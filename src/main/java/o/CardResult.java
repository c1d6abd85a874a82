package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON item of an offline table (o.CardActionHandler): its members by name; "id" keys it. */
public final class CardResult {
    public final Map<String, Object> cache = new LinkedHashMap<>();

    public String getId() {
        Object id = cache.get("id");
        return id == null ? null : String.valueOf(id);
    }
}
