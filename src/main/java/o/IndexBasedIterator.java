package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an ArrayHolder by index; subclasses say which object stands at an index.
 */
abstract class IndexBasedIterator implements Iterator<Object> {
    private final ArrayHolder holder;
    private int index;

    IndexBasedIterator(ArrayHolder holder) {
        this.holder = holder;
    }

    abstract Object elementAt(int i);

    @Override
    public final boolean hasNext() {
        return index < holder.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(index++);
    }
}
