package o;

/** Holds the failure a camera control's pending operation gets when it is replaced or the control goes inactive (CameraX's CameraControl). */
public final class CameraControlErrors {
    private CameraControlErrors() {
    }

    /** The operation was cancelled (CameraControl.OperationCanceledException). */
    public static final class CanceledException extends Exception {
        public CanceledException(java.lang.String message) {
            super(message);
        }
    }
}
