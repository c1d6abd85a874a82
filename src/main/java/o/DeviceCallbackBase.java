package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

/** Opens capture sessions on one camera device (SessionCreator does it through a SessionConfiguration). */
abstract class DeviceCallbackBase {
    final CameraDevice cameraDevice;
    final Object implParams;

    DeviceCallbackBase(CameraDevice cameraDevice, Object implParams) {
        this.cameraDevice = cameraDevice;
        this.implParams = implParams;
    }

    public abstract void createSession(SessionConfigurationHolder sessionConfig) throws CameraAccessException;
}
