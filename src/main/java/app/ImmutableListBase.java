/*
 * A read-only random-access list: subclasses supply get and size, and all three iterator methods
 * return an UnmodifiableListIterator built here on top of those two. asImmutableList wraps the
 * first size slots of an array without copying it, so later writes to that array show through the
 * list.
 */
package app;

import java.util.AbstractList;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A list that refuses changes (Guava's ImmutableList shape); its iterators are unmodifiable. */
abstract class ImmutableListBase<E> extends AbstractList<E> implements RandomAccess {
    /** Whether this list is a view over part of a larger array. */
    abstract boolean isPartialView();

    /** The first size elements of the array as a list (the array is not copied). */
    static <E> ImmutableListBase<E> asImmutableList(final Object[] elements, final int size) {
        // Captures elements and size directly; size may be less than elements.length, and slots
        // past it are never read because get checks against size, not the array length.
        return new ImmutableListBase<E>() {
            @Override
            boolean isPartialView() {
                return false;
            }

            @Override
            @SuppressWarnings("unchecked")
            public E get(int index) {
                // The check is against size, so index 3 with size 3 throws
                // IndexOutOfBoundsException even when the array has more slots.
                IndexChecks.checkElementIndex(index, size);
                return (E) elements[index];
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Override
    public final UnmodifiableListIterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public final UnmodifiableListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public final UnmodifiableListIterator<E> listIterator(final int start) {
        // start may equal size(): listIterator(size()) is valid and begins past the last element,
        // with hasNext false and, for a non-empty list, hasPrevious true.
        IndexChecks.checkPosition(start, size());
        return new UnmodifiableListIterator<E>() {
            // The cursor sits between elements: next reads at index and then advances, while
            // previous steps back and then reads, so next followed by previous returns the same
            // element.
            private int index = start;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(index++);
            }

            @Override
            public boolean hasPrevious() {
                return index > 0;
            }

            @Override
            public E previous() {
                if (!hasPrevious()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(--index);
            }

            @Override
            public int nextIndex() {
                return index;
            }

            @Override
            public int previousIndex() {
                return index - 1;
            }
        };
    }
}
