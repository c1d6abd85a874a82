/*
 * An abstract lifecycle that holds observers and reports its current State.
 */
package o;

/** A component's lifecycle (androidx Lifecycle shape): states, events and observers. */
public abstract class ComponentLifecycle {
    public abstract void addObserver(Object observer);

    public abstract void removeObserver(Object observer);

    public abstract State getCurrentState();

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        /**
         * This compares by declaration order, so STARTED.isAtLeast(CREATED) is true and
         * CREATED.isAtLeast(STARTED) is false.
         */
        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }
}
