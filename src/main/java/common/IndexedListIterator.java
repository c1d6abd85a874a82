/*
 * Read-only list iterator that keeps only a cursor and its end bound, leaving element access to
 * subclasses through get(int).
 */
package common;

import app.IndexChecks;
import java.util.NoSuchElementException;

abstract class IndexedListIterator<E> extends app.UnmodifiableListIterator<E> {
    private final int end;
    private int index;

    protected IndexedListIterator(int size, int position) {
        // The position is validated by IndexChecks.checkPosition before either field is set.
        IndexChecks.checkPosition(position, size);
        this.end = size;
        this.index = position;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final E next() {
        if (hasNext()) {
            return get(this.index++);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator
    public final E previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    protected abstract E get(int position);
}
