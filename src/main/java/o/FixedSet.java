package o;

import java.util.Set;

/** An immutable set: it reads through an iterator that can't remove, and lists its elements. */
abstract class FixedSet<E> extends ImmutableCollection<E> implements Set<E> {
    public abstract ReadOnlyIterator<E> readOnlyIterator();

    public abstract ReadOnlyList<E> asList();

    /** Copies the elements into array from offset; returns the index after the last. */
    int copyIntoArray(Object[] array, int offset) {
        return copyInto(array, offset);
    }

    @Override
    public ReadOnlyIterator<E> unmodifiableIterator() {
        return readOnlyIterator();
    }
}
