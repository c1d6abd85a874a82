package o;

import java.util.ArrayList;
import java.util.List;

/** A JSON value of the offline table (object, array, text/number, or null). */
public abstract class JsonValue {
    public JsonObjectValue asObject() {
        throw new IllegalStateException("Not a JSON object: " + this);
    }

    public java.lang.String asString() {
        throw new IllegalStateException("Not a JSON text: " + this);
    }

    public int asInt() {
        return Integer.parseInt(asString());
    }

    /** A JSON array. */
    public static final class Array extends JsonValue {
        public final List<JsonValue> items = new ArrayList<>();
    }

    /** A JSON text, number or boolean, kept as its text. */
    public static final class Primitive extends JsonValue {
        final Object value;

        public Primitive(Object value) {
            this.value = value;
        }

        @Override
        public java.lang.String asString() {
            return String.valueOf(value);
        }

        @Override
        public int asInt() {
            return value instanceof Number ? ((Number) value).intValue() : super.asInt();
        }
    }
}
