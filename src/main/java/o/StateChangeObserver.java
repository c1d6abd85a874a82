package o;

/** Told of each lifecycle event of its source (androidx LifecycleEventObserver shape). */
public interface StateChangeObserver {
    void onStateChanged(LifecycleSource source, ComponentLifecycle.Event event);
}
