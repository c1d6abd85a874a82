/*
 * Makes add and remove final and always throwing; subclasses still supply iteration and size.
 */
package app;

import java.util.AbstractCollection;

/** A read-only collection (Guava's ImmutableCollection shape). */
public abstract class FixedCollection<E> extends AbstractCollection<E> {
    /**
     * AbstractCollection.addAll calls add, so adding a non-empty batch throws too.
     */
    @Override
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }
}
