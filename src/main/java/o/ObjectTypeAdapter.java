/*
 * Gson adapter that reads and writes DataRecord as a JSON object. idReader turns each field name
 * into a numeric index, and idWriter turns an index back into a name. Reading maps index 0 to
 * label, 2 to number, 3 to text and 4 to payload, and skips any other index. Writing emits number,
 * text, label and payload under indices 1, 4, 2 and 0.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class ObjectTypeAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private FieldIndexReader idReader;
    private FieldNameWriter idWriter;

    public ObjectTypeAdapter(Gson gson, FieldIndexReader idReader, FieldNameWriter idWriter) {
        this.gson = gson;
        this.idReader = idReader;
        this.idWriter = idWriter;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        DataRecord record = new DataRecord();
        in.beginObject();
        while (in.hasNext()) {
            // Field indices come from the name table of idReader
            int fieldIndex = this.idReader.readFieldIndex(in);
            // Peeked before any value is consumed, so every branch knows whether it faces a JSON
            // null.
            boolean present = in.peek() != JsonToken.NULL;
            if (fieldIndex != 0) {
                if (fieldIndex != 2) {
                    if (fieldIndex != 3) {
                        if (fieldIndex != 4) {
                            // An unknown index has its value skipped whatever its shape, so nested
                            // objects or arrays do not break the loop.
                            in.skipValue();
                            continue;
                        } else if (present) {
                            // Read with Gson's generic Object adapter, so the payload becomes
                            // maps, lists, strings, numbers or booleans rather than typed objects.
                            record.payload = (Object) this.gson.getAdapter(TypeToken.get(Object.class)).read(in);
                            continue;
                        } else {
                            record.payload = null;
                        }
                    } else if (present) {
                        // A JSON boolean is kept as the text "true" or "false". Numbers and
                        // strings come back through nextString.
                        record.text = in.peek() == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
                        continue;
                    } else {
                        record.text = null;
                    }
                } else if (present) {
                    try {
                        // A null at index 2 falls through to nextNull(), leaving number at its
                        // default. Malformed numbers surface as JsonSyntaxException.
                        record.number = in.nextInt();
                        continue;
                    } catch (NumberFormatException e) {
                        // A value such as 1.5, or one beyond the int range, makes nextInt fail; it
                        // is rethrown as Gson's syntax error.
                        throw new JsonSyntaxException(e);
                    }
                }
            } else if (present) {
                record.label = in.peek() == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
                continue;
            } else {
                record.label = null;
            }
            // Every known field whose value is null arrives here, so the null token is consumed.
            // Otherwise the next readFieldIndex would meet a value instead of a name.
            in.nextNull();
        }
        in.endObject();
        return record;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        DataRecord record = (DataRecord) value;
        Gson gson = this.gson;
        FieldNameWriter idWriter = this.idWriter;
        out.beginObject();
        idWriter.writeFieldName(out, 1);
        // The number is always written, even when it is 0, and even if it was never read.
        out.value(Integer.valueOf(record.number));
        // This passes unless the field holds the record itself, so a null text still reaches the
        // writer.
        if (record != record.text) {
            idWriter.writeFieldName(out, 4);
            out.value((String) record.text);
        }
        if (record != record.label) {
            idWriter.writeFieldName(out, 2);
            out.value((String) record.label);
        }
        if (record != record.payload) {
            idWriter.writeFieldName(out, 0);
            // The adapter is chosen with the payload value as well as the declared Object type.
            RuntimeAdapters.adapterFor(gson, Object.class, record.payload).write(out, record.payload);
        }
        out.endObject();
    }
}
