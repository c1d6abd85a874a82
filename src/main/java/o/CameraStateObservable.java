package o;

import java.util.concurrent.CopyOnWriteArrayList;

/** A camera's state that observers follow (CameraX's camera-state Observable), as app.CameraStreamStateObserver is one. */
public final class CameraStateObservable {
    private final CopyOnWriteArrayList<StateObservable.IconCompatParcelizer> observers = new CopyOnWriteArrayList<>();

    public void addObserver(StateObservable.IconCompatParcelizer observer) {
        observers.addIfAbsent(observer);
    }

    /** Stops telling the observer, and tells it that its observation is cleared. */
    public void removeObserver(StateObservable.IconCompatParcelizer observer) {
        if (observers.remove(observer)) {
            observer.onCleared();
        }
    }
}
