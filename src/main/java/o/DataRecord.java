package o;

/** A record with a label, a number, a text and any payload, as ObjectTypeAdapter reads and writes it. */
public class DataRecord {
    public Object label;
    public int number;
    public Object text;
    public Object payload;
}
