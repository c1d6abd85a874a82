package o;

/** Runs a camera control's session update on its executor (Camera2CameraControlImpl's update task). */
final class setImplementationMode implements Runnable {
    private final setDropDownBackgroundResource impl;

    setImplementationMode(setDropDownBackgroundResource impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        impl.updateSessionConfig();
    }
}
