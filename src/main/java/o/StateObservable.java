package o;

/** Tells its listener of a new state. */
public final class StateObservable {
    private StateObservable() {
    }

    public interface Listener {
        void onStateChanged(int newState);
    }
}
