package o;

/** Told how one capture request ended (CameraX's CameraCaptureCallback); each outcome does nothing unless overridden. */
public abstract class CaptureCallbackBase {
    public void onCaptureCompleted(CaptureResultData result) {
    }

    public void onCaptureFailed(CaptureFailureInfo failure) {
    }

    public void onCaptureCancelled() {
    }
}
