package o;

/** The Java kinds that message field values have. */
public enum ValueKind {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
