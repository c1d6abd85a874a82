package app;

public class ObserverFactory$1 implements StateChangeObserver {
    StateChangeObserver delegate;

    @Override
    public final void onStateChanged(StateOwner source, LifecycleBase.Event event) {
        // The delegate must be assigned before the first event arrives.
        delegate.onStateChanged(source, event);
    }
}
