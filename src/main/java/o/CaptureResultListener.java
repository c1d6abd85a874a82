package o;

/**
 * o.Camera2CameraControl's capture result listener: a result tagged with the waiting completer's hash
 * completes it (the options it waited for are in use).
 */
final class CaptureResultListener implements CameraControlImpl.Callback {
    private final Camera2CameraControl control;

    CaptureResultListener(Camera2CameraControl control) {
        this.control = control;
    }

    @Override
    public boolean onCaptureResult(CaptureRequestOptions result) {
        FutureAdapter.Completer completer = control.completer;
        if (completer != null) {
            Integer tag = result.config.getOrDefault(CaptureRequestOptions.TAG_OPTION, null);
            if (tag != null && tag == completer.hashCode()) {
                control.completer = null;
                completer.set(null);
            }
        }
        return false;
    }
}
