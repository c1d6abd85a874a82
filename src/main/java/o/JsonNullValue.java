package o;

/** The JSON null. */
public final class JsonNullValue extends JsonValue {
    public static final JsonNullValue INSTANCE = new JsonNullValue();

    private JsonNullValue() {
    }
}
