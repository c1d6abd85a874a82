package o;

/**
 * Abstract entry offering int, long, string and byte views, plus availability.
 */
public abstract class EntryRecord {
    abstract int intValue();

    abstract long longValue();

    abstract boolean isAvailable();

    public abstract String stringValue();

    abstract byte[] bytes();

    EntryRecord() {
    }
}
