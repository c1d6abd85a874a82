package o;

/** CameraX's camera (CameraInternal): app.StubProvider hands it out by key; IconCompatParcelizer is its state. */
public interface ViewStubCompat {
    enum IconCompatParcelizer {
        PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED, RELEASING, RELEASED
    }

    /** The camera's state, as its observers (app.CameraStreamStateObserver) follow it. */
    CameraStateObservable getStateObservable();

    /** Which way the camera faces (0: the front), as the preview's transform reads it. */
    androidx.lifecycle.LiveData<Integer> getCameraState();
}
