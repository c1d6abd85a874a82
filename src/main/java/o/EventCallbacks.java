package o;

/** The camera event callbacks a use case sets (CameraX's CameraEventCallbacks copy); empty() has none. */
public final class EventCallbacks {
    private EventCallbacks() {
    }

    public static EventCallbacks empty() {
        return new EventCallbacks();
    }
}
