package o;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Writes the JSON field name of a field index from its table. */
public class FieldNameWriter {
    private final String[] names;

    public FieldNameWriter(String... names) {
        this.names = names;
    }

    public void writeFieldName(JsonWriter out, int index) throws IOException {
        out.name(names[index]);
    }
}
