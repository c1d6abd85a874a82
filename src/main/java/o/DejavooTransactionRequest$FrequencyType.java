package o;

import java.util.AbstractSet;

/**
 * A set that refuses changes (Guava's ImmutableSet shape, as o.SingletonSet extends it): subclasses give
 * the iterator, the list view, the copy into an array and whether the hash is cached.
 */
abstract class DejavooTransactionRequest$FrequencyType<E> extends AbstractSet<E> {
    public abstract app.UnmodifiableIterator<E> elementIterator();

    abstract java.util.List<E> asList();

    /** Copies the elements into target from offset on; returns the offset after the last. */
    abstract int copyInto(Object[] target, int offset);

    abstract boolean isPartial();

    abstract boolean hasCachedHash();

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
