package o;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Reads a JSON field name and gives its index in the table; -1 for a name the table lacks. */
public class FieldIndexReader {
    private final Map<String, Integer> indices = new HashMap<>();

    public FieldIndexReader(String... names) {
        for (int i = 0; i < names.length; i++) {
            indices.put(names[i], i);
        }
    }

    public int readFieldIndex(JsonReader in) throws IOException {
        Integer index = indices.get(in.nextName());
        return index == null ? -1 : index;
    }
}
