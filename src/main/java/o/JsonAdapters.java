package o;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

/** JSON type adapters: ELEMENT reads any JSON value as a tree (Gson's own). */
public final class JsonAdapters {
    public static final TypeAdapter<JsonElement> ELEMENT = TypeAdapters.JSON_ELEMENT;

    private JsonAdapters() {
    }
}
