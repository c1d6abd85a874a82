package o;

/** The device's camera service that o.CameraXInstance found; a UseCaseGroup opens its cameras through it. */
public final class CameraXProvider {
    public final android.hardware.camera2.CameraManager manager;

    public CameraXProvider(android.hardware.camera2.CameraManager manager) {
        this.manager = manager;
    }
}
