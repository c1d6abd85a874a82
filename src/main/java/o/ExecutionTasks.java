package o;

/** The tasks a camera control (o.CameraControlImpl) runs on its executor. */
public final class ExecutionTasks {
    private ExecutionTasks() {
    }

    /**
     * The auto-exposure precapture trigger (CameraX's FocusMeteringControl.triggerAePrecapture). No camera
     * device stands behind the control: an active control's request is done at once, an inactive one's is cancelled.
     */
    public static final class ResourceTask implements Runnable {
        private final CameraControlImpl holder;
        private final FutureAdapter.Completer completer;

        public ResourceTask(CameraControlImpl holder, FutureAdapter.Completer completer) {
            this.holder = holder;
            this.completer = completer;
        }

        @Override
        public void run() {
            if (!holder.control.isActive) {
                completer.setException(new CameraControlErrors.CanceledException("Camera is not active."));
                return;
            }
            completer.set(null);
        }
    }
}
