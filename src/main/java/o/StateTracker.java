package o;

/**
 * The state of a tracked client (active, ready) and the filters that pick clients by it.
 */
public final class StateTracker {
    private StateTracker() {
    }

    public static final class State {
        public boolean active;
        public boolean ready;
    }

    public interface Filter {
        boolean matches(State state);
    }
}
