/*
 * Creates camera capture sessions from a SessionConfiguration held in a wrapper. The constructor
 * rejects a null device. createSession unwraps the configuration, rejects null and passes it to
 * CameraDevice.createCaptureSession.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.Objects;

class SessionCreator extends DeviceCallbackBase {
    SessionCreator(CameraDevice cameraDevice) {
        super((CameraDevice) Objects.requireNonNull(cameraDevice), null);
    }

    @Override // o.DeviceCallbackBase
    public void createSession(SessionConfigurationHolder sessionConfig) throws CameraAccessException {
        SessionConfiguration sessionConfiguration = (SessionConfiguration) sessionConfig.getConfiguration();
        Objects.requireNonNull(sessionConfiguration);
        cameraDevice.createCaptureSession(sessionConfiguration);
    }
}
