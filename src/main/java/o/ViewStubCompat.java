package o;

/** CameraX's camera (CameraInternal): app.StubProvider hands it out by key; IconCompatParcelizer is its state. */
public interface ViewStubCompat {
    enum IconCompatParcelizer {
        PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED, RELEASING, RELEASED
    }
}
