/*
 * Raw-typed Iterable that passes each iterator() call to the wrapped IterableSource, so every loop
 * gets whatever iterator the source returns.
 */
package o;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, Supplier {

    private IterableSource source;

    public IterableWrapper(IterableSource iterableSource) {
        this.source = iterableSource;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
