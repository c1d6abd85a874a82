package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.lang.reflect.Type;

/** Picks the JSON adapter of a value by its runtime class, as Gson does for fields of declared type Object. */
final class RuntimeAdapters {
    private RuntimeAdapters() {
    }

    @SuppressWarnings("unchecked")
    static TypeAdapter<Object> adapterFor(Gson gson, Type declared, Object value) {
        if (value == null) {
            return (TypeAdapter<Object>) gson.getAdapter(com.google.gson.reflect.TypeToken.get(declared));
        }
        return (TypeAdapter<Object>) gson.getAdapter(value.getClass());
    }
}
