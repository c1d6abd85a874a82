package o;

/** Why a capture request failed (CameraX's CameraCaptureFailure): the camera2 failure reason. */
public final class CaptureFailureInfo {
    public final int reason;

    public CaptureFailureInfo(int reason) {
        this.reason = reason;
    }
}
