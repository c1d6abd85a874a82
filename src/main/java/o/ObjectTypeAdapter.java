package o;

import com.google.gson.reflect.TypeToken;

/**
 * Adapter for DataRecord. read() takes field indices from idReader, and write() emits field ids
 * through idWriter, so the two name tables need not agree.
 */
public final class ObjectTypeAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private JsonEngine gson;
    private FieldIndexReader idReader;
    private FieldNameWriter idWriter;

    public ObjectTypeAdapter(JsonEngine gson, FieldIndexReader idReader, FieldNameWriter idWriter) {
        this.gson = gson;
        this.idReader = idReader;
        this.idWriter = idWriter;
    }

    @Override
    public final Object read(EPedKeySort in) {
        // A JSON null for the whole object is consumed and yields null rather than an empty
        // record.
        if (in.peek() == TokenType.NULL) {
            in.skipValue();
            return null;
        }
        DataRecord record = new DataRecord();
        in.beginObject();
        while (in.hasNext()) {
            // Field indices come from the name table of idReader
            int fieldIndex = this.idReader.readFieldIndex(in);
            // A null value is checked for before dispatch, so each field can clear itself and let
            // nextNull() below consume the token.
            boolean present = in.peek() != TokenType.NULL;
            if (fieldIndex != 0) {
                if (fieldIndex != 2) {
                    if (fieldIndex != 3) {
                        if (fieldIndex != 4) {
                            // Unknown indices are skipped, so extra fields in the input never fail
                            // the parse.
                            in.skipValue();
                            continue;
                        } else if (present) {
                            record.payload = (Object) this.gson.getAdapter(TypeToken.get(Object.class)).read(in);
                            continue;
                        } else {
                            record.payload = null;
                        }
                    } else if (present) {
                        // A boolean token is kept as its text, so true becomes "true".
                        record.text = in.peek() == TokenType.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
                        continue;
                    } else {
                        record.text = null;
                    }
                } else if (present) {
                    try {
                        // A null at index 2 falls through to nextNull(), leaving number at its
                        // default. Malformed numbers surface as JsonValueException.
                        record.number = in.nextInt();
                        continue;
                    } catch (NumberFormatException e) {
                        throw new JsonValueException(e);
                    }
                }
            } else if (present) {
                record.label = in.peek() == TokenType.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
                continue;
            } else {
                record.label = null;
            }
            in.nextNull();
        }
        in.endObject();
        return record;
    }

    @Override
    public final void write(JsonOutput out, Object value) {
        if (value == null) {
            out.nullValue();
            return;
        }
        DataRecord record = (DataRecord) value;
        JsonEngine gson = this.gson;
        FieldNameWriter idWriter = this.idWriter;
        out.beginObject();
        idWriter.writeFieldName(out, 1);
        // number is always written, even when unset.
        out.numberValue(Integer.valueOf(record.number));
        if (record != record.text) {
            idWriter.writeFieldName(out, 4);
            out.stringValue(record.text);
        }
        if (record != record.label) {
            idWriter.writeFieldName(out, 2);
            out.stringValue(record.label);
        }
        if (record != record.payload) {
            idWriter.writeFieldName(out, 0);
            // The adapter is picked from the payload's runtime value, not from its declared Object
            // type.
            RuntimeAdapters.adapterFor(gson, Object.class, record.payload).write(out, record.payload);
        }
        out.endObject();
    }
}
