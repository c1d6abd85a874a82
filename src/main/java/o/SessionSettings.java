package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The capture session a use case asks for (CameraX's SessionConfig copy): the camera device and
 * session state callbacks and the repeating capture request.
 */
public final class SessionSettings {
    /** Fills a session's builder from a use case's settings (o.SessionSettingsUnpacker). */
    public interface Unpacker {
        void unpack(UseCaseSettings<?> settings, Builder builder);
    }

    public final List<CameraDevice.StateCallback> deviceStateCallbacks;
    public final List<CameraCaptureSession.StateCallback> sessionStateCallbacks;
    public final RequestConfig captureSettings;

    SessionSettings(List<CameraDevice.StateCallback> deviceStateCallbacks,
            List<CameraCaptureSession.StateCallback> sessionStateCallbacks, RequestConfig captureSettings) {
        this.deviceStateCallbacks = Collections.unmodifiableList(deviceStateCallbacks);
        this.sessionStateCallbacks = Collections.unmodifiableList(sessionStateCallbacks);
        this.captureSettings = captureSettings;
    }

    /** A session with no callbacks and the default request. */
    public static SessionSettings empty() {
        return new SessionSettings(new ArrayList<>(), new ArrayList<>(), RequestConfig.defaults());
    }

    public static final class Builder {
        final List<CameraDevice.StateCallback> deviceStateCallbacks = new ArrayList<>();
        final List<CameraCaptureSession.StateCallback> sessionStateCallbacks = new ArrayList<>();
        /** The repeating request's builder, and the capture callbacks of the session itself. */
        public final RequestConfig.Builder captureBuilder = new RequestConfig.Builder();
        public final List<CaptureCallbackBase> captureCallbacks = new ArrayList<>();

        /** Adds a device state callback once. */
        public void addDeviceStateCallback(CameraDevice.StateCallback callback) {
            if (!deviceStateCallbacks.contains(callback)) {
                deviceStateCallbacks.add(callback);
            }
        }

        /** Adds a session state callback once. */
        public void addSessionStateCallback(CameraCaptureSession.StateCallback callback) {
            if (!sessionStateCallbacks.contains(callback)) {
                sessionStateCallbacks.add(callback);
            }
        }

        public SessionSettings build() {
            return new SessionSettings(new ArrayList<>(deviceStateCallbacks), new ArrayList<>(sessionStateCallbacks),
                    captureBuilder.build());
        }
    }
}
