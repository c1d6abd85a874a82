package o;

/** A converted value. */
public abstract class ConvertedValue {
    public abstract Object value();
}
