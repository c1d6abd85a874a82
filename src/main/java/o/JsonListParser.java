package o;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** Reads a JSON tree of the tables (an array, or one object) as a list of models. */
public final class JsonListParser {
    private JsonListParser() {
    }

    public static <E> List<E> parse(JsonValue value, Gson gson, Class<E> type) {
        JsonCodec codec = new JsonCodec(gson);
        List<E> items = new ArrayList<>();
        if (value instanceof JsonValue.Array) {
            for (JsonValue item : ((JsonValue.Array) value).items) {
                items.add(codec.fromTree(item, type));
            }
        } else if (value != null) {
            items.add(codec.fromTree(value, type));
        }
        return items;
    }
}
