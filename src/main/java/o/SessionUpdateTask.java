package o;

/** Runs a camera control's session update on its executor (Camera2CameraControlImpl's update task). */
final class SessionUpdateTask implements Runnable {
    private final CameraControlImpl impl;

    SessionUpdateTask(CameraControlImpl impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        impl.updateSessionConfig();
    }
}
