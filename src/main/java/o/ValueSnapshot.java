package o;

/**
 * Abstract accessors only; each subclass decides what the values hold.
 */
public abstract class ValueSnapshot {
    public abstract long longValue();

    public abstract int intValue();

    public abstract int value();

    public abstract long secondLongValue();

    public abstract String stringValue();
}
