package app;

import java.util.AbstractSet;

/**
 * A set that refuses changes (Guava's ImmutableSet shape). Array-backed sets expose their array
 * so that copies and list views need no iteration.
 */
abstract class ImmutableSetBase<E> extends AbstractSet<E> {
    private transient ImmutableListBase<E> asList;

    abstract boolean isPartialView();

    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    /** The backing array, or null when the set has none. */
    Object[] backingArray() {
        return null;
    }

    int backingArrayStart() {
        throw new UnsupportedOperationException();
    }

    int backingArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements into target from offset on; returns the offset after the last. */
    int copyIntoArray(Object[] target, int offset) {
        for (E element : this) {
            target[offset++] = element;
        }
        return offset;
    }

    boolean hasFastHashCode() {
        return false;
    }

    /** The elements as a list, in iteration order (built once). */
    public ImmutableListBase<E> asList() {
        ImmutableListBase<E> list = asList;
        return list == null ? (asList = createAsList()) : list;
    }

    abstract ImmutableListBase<E> createAsList();

    @Override
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
