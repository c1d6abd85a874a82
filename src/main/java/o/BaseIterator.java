/*
 * Base for read-only iterators: subclasses supply hasNext and next, and the final remove always
 * throws.
 */
package o;

import java.util.Iterator;

public abstract class BaseIterator<E> implements Iterator<E> {

    protected BaseIterator() {
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}
