/*
 * Gives immutable random-access lists their shared behaviour: a subclass supplies size and get,
 * and the iterators, searches, equality and hash shown here are built on those two calls. Each
 * List mutator declared here throws UnsupportedOperationException. One shared empty instance
 * serves every zero-length result, and fromArray copies its input before wrapping it in the
 * array-backed subclass. A subclass that keeps its elements in an array exposes it through
 * internalArray and its start and end bounds, which feed the parent collection's getOwnArray,
 * getStartIndex and getEndIndex.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/** An immutable list; a sub-list is a view (SubListView) on the same elements. */
public abstract class ReadOnlyList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * Shared by every caller of empty; the cast in empty suits any element type because this list
     * holds no elements.
     */
    private static final ReadOnlyList<Object> EMPTY = new ArrayBacked<>(new Object[0]);

    ReadOnlyList() {
    }

    public static <E> ReadOnlyList<E> empty() {
        return (ReadOnlyList<E>) EMPTY;
    }

    /** A list of the given elements, none of which may be null; the array is copied. */
    static <E> ReadOnlyList<E> fromArray(Object[] elements) {
        // Cloning first means later writes to the caller's array do not reach the list, and the
        // null checks run on the copy that is kept.
        Object[] copy = elements.clone();
        for (Object element : copy) {
            NullChecks.checkNotNull(element);
        }
        // A zero-length input returns the shared empty list rather than a new wrapper.
        return copy.length == 0 ? ReadOnlyList.<E>empty() : new ArrayBacked<>(copy);
    }

    /** The array the elements stand in, or null when the list keeps none. */
    Object[] internalArray() {
        // Returning null means the list keeps no array of its own; the start and end accessors
        // below then throw, so only a subclass that returns an array here should be asked for
        // them.
        return null;
    }

    int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    Object[] getOwnArray() {
        return internalArray();
    }

    @Override
    int getStartIndex() {
        return internalArrayStart();
    }

    @Override
    int getEndIndex() {
        return internalArrayEnd();
    }

    @Override
    public ReadOnlyIterator<E> unmodifiableIterator() {
        // The cursor reads through get, so it works for any subclass; index only grows, and next
        // throws NoSuchElementException once index reaches size.
        return new ReadOnlyIterator<E>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(index++);
            }
        };
    }

    @Override
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator<E> listIterator(int index) {
        // The iterator is given the current size and the starting position, and fetches each
        // element through the outer list's get.
        return new IndexedIterator<E>(size(), index) {
            @Override
            protected E get(int i) {
                return ReadOnlyList.this.get(i);
            }
        };
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int indexOf(Object object) {
        // A null argument returns -1 without scanning, which matches fromArray's rule that
        // elements are non-null.
        if (object != null) {
            for (int i = 0; i < size(); i++) {
                if (object.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object != null) {
            for (int i = size() - 1; i >= 0; i--) {
                if (object.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // After the bounds check, a range covering the whole list returns this list and an empty
        // range returns the shared empty list; on a size-5 list, subList(0, 5) returns this,
        // subList(2, 2) returns empty(), and subList(1, 3) gets a two-element view.
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return empty();
        }
        return subRange(fromIndex, toIndex);
    }

    ReadOnlyList<E> subRange(int fromIndex, int toIndex) {
        // The view keeps this list, an offset and a length, so no elements are copied.
        return new SubListView(this, fromIndex, toIndex - fromIndex);
    }

    @Deprecated
    @Override
    public final boolean addAll(int index, Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any List can be equal, not only another ReadOnlyList; elements are compared pairwise
        // through this list's element's equals, which needs this list's elements to be non-null.
        if (!(object instanceof List)) {
            return false;
        }
        List<?> other = (List<?>) object;
        if (other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the List hash formula so equal lists hash alike across implementations; for
        // elements hashing 2 and 3 the result is 31 * (31 * 1 + 2) + 3 = 1026.
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            hash = 31 * hash + get(i).hashCode();
        }
        return hash;
    }

    /** The elements of one array. */
    private static final class ArrayBacked<E> extends ReadOnlyList<E> {
        /**
         * Stored without another copy; fromArray hands over its private clone.
         */
        private final Object[] array;

        ArrayBacked(Object[] array) {
            this.array = array;
        }

        @Override
        public int size() {
            return array.length;
        }

        @Override
        public E get(int index) {
            return (E) array[index];
        }

        @Override
        Object[] internalArray() {
            return array;
        }

        @Override
        int internalArrayStart() {
            return 0;
        }

        @Override
        int internalArrayEnd() {
            return array.length;
        }

        @Override
        boolean isPartialView() {
            // The array is the whole list, from 0 to its length, so this is never a partial view.
            return false;
        }
    }
}
