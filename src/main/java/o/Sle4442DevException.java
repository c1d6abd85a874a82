package o;

/** A query over an offline table: the rows whose named member has the given text, or all rows. */
public final class Sle4442DevException {
    private final java.lang.String field;
    private final java.lang.String value;

    public Sle4442DevException() {
        this(null, null);
    }

    public Sle4442DevException(java.lang.String field, java.lang.String value) {
        this.field = field;
        this.value = value;
    }

    boolean matches(JsonObjectValue row) {
        if (field == null) {
            return true;
        }
        JsonValue member = row.read.get(field);
        return member instanceof JsonValue.Primitive && member.asString().equals(value);
    }
}
