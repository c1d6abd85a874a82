package o;

/** Writes the value at an index of its table to a NodeWriter (StringTable). */
public interface IndexedValueWriter {
    void writeIndexed(NodeWriter writer, int index);
}
