package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an o.CompactMap's entries by index (Guava CompactHashMap's Itr shape): a subclass says
 * what each index gives; remove() drops the last one returned.
 */
abstract class IndexIterator implements Iterator<Object> {
    private final CompactMap<?, ?> map;
    private int next;
    private int last = -1;

    IndexIterator(CompactMap<?, ?> map) {
        this.map = map;
    }

    abstract Object elementAt(int index);

    @Override
    public boolean hasNext() {
        return next < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        return elementAt(last);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.remove(map.keys[last]);
        next = last;
        last = -1;
    }
}
