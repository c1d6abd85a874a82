package app;

/** A component that has a lifecycle, as ComponentObserver is told of it. */
public interface ComponentOwner {
}
