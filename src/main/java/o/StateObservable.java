package o;

/** Tells its listener of a new state. */
public final class StateObservable {
    private StateObservable() {
    }

    public interface Listener {
        void onStateChanged(int newState);
    }

    /** Told of each new value of an observed state, and when the observation is cleared (app.CameraStreamStateObserver). */
    public interface IconCompatParcelizer {
        void onNewData(Object value);

        void onCleared();
    }
}
