/*
 * Gives a read-only ListIterator over positions 0 to size: a cursor sits between elements and
 * moves both ways, and the subclass's get supplies the element for each index visited.
 */
package o;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator over size positions; subclasses give the element at an index. */
abstract class IndexedIterator<E> implements ListIterator<E> {
    private final int size;
    private int position;

    /**
     * The start may equal size, which leaves the cursor after the last element, so size 3 accepts
     * 0 to 3 and rejects 4 or -1.
     */
    protected IndexedIterator(int size, int position) {
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index (" + position + ") must be between 0 and size (" + size + ")");
        }
        this.size = size;
        this.position = position;
    }

    protected abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back before reading, so next followed by previous returns the same element twice.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return position - 1;
    }

    @Override
    public final void remove() {
        // All three mutators throw, so the iterator never changes what it walks.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
