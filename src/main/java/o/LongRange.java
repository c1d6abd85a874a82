package o;

/** A closed range first..last of long values. */
public final class LongRange {
    public final long first;
    public final long last;

    public LongRange(long first, long last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public final java.lang.String toString() {
        return first + ".." + last;
    }
}
