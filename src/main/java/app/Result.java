package app;

/** What a camera control's capture request ends with (CameraX's CameraCaptureResult). */
public class Result {
    /** The empty result, of a control that does nothing (RequestControl.NO_OP). */
    public static class RemoteActionCompatParcelizer extends Result {
    }
}
