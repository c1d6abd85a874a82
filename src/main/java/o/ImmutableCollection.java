/*
 * Base for read-only collections. Every mutator throws UnsupportedOperationException, and
 * iteration goes through the subclass's read-only iterator. Array conversion copies elements
 * either straight from a backing array the subclass exposes or by walking that iterator.
 * Subclasses supply contains, size, isPartialView and unmodifiableIterator; those exposing a
 * backing array must also override the start and end index methods.
 */
package o;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableCollection<E>
extends AbstractCollection<E>
implements Serializable {
    private static final Object[] EMPTY_ARRAY = new Object[0];

    ImmutableCollection() {
    }

    @Override
    public abstract boolean contains(@NullableDecl Object object);

    @Override
    public final Object[] toArray() {
        // For an empty collection the shared empty array itself comes back, since size 0 matches
        // its length; otherwise a fresh array is allocated.
        return this.toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        NullChecks.checkNotNull(array);
        int size = this.size();
        // A too-small array is replaced. With a backing array, the slice from start to end index
        // is copied in the caller's array type; otherwise a new array of the same component type
        // is filled by copyInto.
        if (array.length < size) {
            Object[] ownArray = this.getOwnArray();
            if (ownArray != null) {
                return (T[])Arrays.copyOfRange(ownArray, this.getStartIndex(), this.getEndIndex(), array.getClass());
            }
            array = (T[])Array.newInstance(array.getClass().getComponentType(), size);
        } else if (array.length > size) {
            // A larger array gets null just after the last element, e.g. size 3 in a length-5
            // array sets index 3.
            array[size] = null;
        }
        this.copyInto(array, 0);
        return array;
    }

    /**
     * Called only when getOwnArray returned non-null, so subclasses with a backing array must
     * override both index methods.
     */
    int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyList<E> asImmutableList() {
        if (this.isEmpty()) {
            return ReadOnlyList.empty();
        }
        return ReadOnlyList.fromArray(this.toArray());
    }

    /**
     * Writes elements in iteration order from offset and returns the index after the last one, so
     * three elements at offset 2 fill slots 2 to 4 and return 5; dst must have room.
     */
    int copyInto(Object[] dst, int offset) {
        int index = offset;
        ReadOnlyIterator<E> iterator = (ReadOnlyIterator<E>) this.iterator();
        while (iterator.hasNext()) {
            dst[index] = iterator.next();
            ++index;
        }
        return index;
    }

    abstract boolean isPartialView();

    public abstract ReadOnlyIterator<E> unmodifiableIterator();

    @Override
    public Iterator<E> iterator() {
        return this.unmodifiableIterator();
    }

    @NullableDecl
    Object[] getOwnArray() {
        return null;
    }
}
