package app;

import o.ComponentLifecycle;

/** Told of the lifecycle events of the component it observes (ResultObserver). */
public interface ComponentObserver {
    void onStateChanged(ComponentOwner source, ComponentLifecycle.Event event);
}
