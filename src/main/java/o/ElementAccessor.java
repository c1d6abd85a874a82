package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an ElementArray by index; subclasses say which object stands at an index.
 */
abstract class ElementAccessor implements Iterator<Object> {
    private final ElementArray array;
    private int index;
    private boolean canRemove;

    ElementAccessor(ElementArray array) {
        this.array = array;
    }

    abstract Object elementAt(int i);

    @Override
    public final boolean hasNext() {
        return index < array.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return elementAt(index++);
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        canRemove = false;
        index--;
        System.arraycopy(array.elements, index + 1, array.elements, index, array.size - index - 1);
        array.elements[--array.size] = null;
    }
}
