package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object of the offline table: its members by name, in order. */
public final class JsonObjectValue extends JsonValue {
    public final Map<java.lang.String, JsonValue> read = new LinkedHashMap<>();

    /** Sets the member to a text. */
    public void put(java.lang.String name, java.lang.String value) {
        read.put(name, new JsonValue.Primitive(value));
    }

    @Override
    public JsonObjectValue asObject() {
        return this;
    }
}
