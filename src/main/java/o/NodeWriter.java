package o;

/** Takes the strings an IndexedValueWriter writes. */
public interface NodeWriter {
    void writeString(java.lang.String value);
}
