package o;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/** Turns models into the offline table's JSON values and back, over Gson. */
public final class JsonCodec {
    private final Gson gson;

    public JsonCodec(Gson gson) {
        this.gson = gson;
    }

    public JsonValue toTree(Object model) {
        return wrap(gson.toJsonTree(model));
    }

    public <T> T fromTree(JsonValue value, Class<T> type) {
        return gson.fromJson(unwrap(value), type);
    }

    static JsonValue wrap(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return JsonNullValue.INSTANCE;
        }
        if (element.isJsonObject()) {
            JsonObjectValue object = new JsonObjectValue();
            for (Map.Entry<java.lang.String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                object.read.put(member.getKey(), wrap(member.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JsonValue.Array array = new JsonValue.Array();
            for (JsonElement item : element.getAsJsonArray()) {
                array.items.add(wrap(item));
            }
            return array;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        return new JsonValue.Primitive(primitive.isNumber() ? primitive.getAsNumber()
                : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString());
    }

    static JsonElement unwrap(JsonValue value) {
        if (value instanceof JsonObjectValue) {
            JsonObject object = new JsonObject();
            for (Map.Entry<java.lang.String, JsonValue> member : ((JsonObjectValue) value).read.entrySet()) {
                object.add(member.getKey(), unwrap(member.getValue()));
            }
            return object;
        }
        if (value instanceof JsonValue.Array) {
            JsonArray array = new JsonArray();
            for (JsonValue item : ((JsonValue.Array) value).items) {
                array.add(unwrap(item));
            }
            return array;
        }
        if (value instanceof JsonValue.Primitive) {
            Object raw = ((JsonValue.Primitive) value).value;
            if (raw instanceof Number) {
                return new JsonPrimitive((Number) raw);
            }
            if (raw instanceof Boolean) {
                return new JsonPrimitive((Boolean) raw);
            }
            return new JsonPrimitive(String.valueOf(raw));
        }
        return JsonNull.INSTANCE;
    }
}
