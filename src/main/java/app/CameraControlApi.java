package app;

/** A camera's controls (CameraX's CameraControl), as app.CameraMetering fails an action on an inactive camera. */
public interface CameraControlApi {
    /** The camera stopped or another call took the operation's place. */
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
