package app;

import java.util.Iterator;

/** An iterator that does not support remove (Guava's UnmodifiableIterator). */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    protected UnmodifiableIterator() {
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
