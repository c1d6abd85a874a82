package o;

import android.hardware.camera2.CameraAccessException;

/** A camera the service can't reach (CameraX's CameraAccessExceptionCompat): the reason of the service's error. */
public final class CameraException extends Exception {
    public final int reason;

    private CameraException(int reason, Throwable cause) {
        super(cause.getMessage(), cause);
        this.reason = reason;
    }

    public static CameraException wrap(CameraAccessException e) {
        return new CameraException(e.getReason(), e);
    }
}
