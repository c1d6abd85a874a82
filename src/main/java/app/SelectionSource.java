/*
 * Keeps an insertion-ordered set of selection delegates; adding one already present returns false,
 * and clearSelection drops them all.
 */
package app;

import o.BaseComponent;

import java.util.LinkedHashSet;

abstract class SelectionSource<S> extends BaseComponent {
    protected final LinkedHashSet<SelectionDelegate<S>> delegates = new LinkedHashSet<>();

    boolean addDelegate(SelectionDelegate<S> delegate) {
        return this.delegates.add(delegate);
    }

    final void clearSelection() {
        this.delegates.clear();
    }
}
