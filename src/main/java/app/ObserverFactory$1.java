/*
 * Forwards each state change it receives, with the same source and event, to its delegate
 * observer.
 */
package app;

import o.ComponentLifecycle;
import o.LifecycleSource;
import o.StateChangeObserver;

public class ObserverFactory$1 implements StateChangeObserver {
    StateChangeObserver delegate;

    @Override
    public final void onStateChanged(LifecycleSource source, ComponentLifecycle.Event event) {
        delegate.onStateChanged(source, event);
    }
}
