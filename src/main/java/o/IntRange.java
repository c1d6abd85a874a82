package o;

/** A closed range first..last of int values. */
public final class IntRange {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public final java.lang.String toString() {
        return first + ".." + last;
    }
}
