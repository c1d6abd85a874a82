/*
 * Pulls camera2 settings out of a use case's option set. The named keys pick out a template and
 * callbacks, and getCaptureRequestOptions gathers every option whose name starts with the
 * capture-request prefix into a fresh set.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.Map;

/** Reads the camera2 options out of a use case's settings (CameraX's Camera2ImplConfig). */
final class CameraOptionsReader {
    static final ConfigOption<Integer> TEMPLATE_TYPE_OPTION = new ConfigOption<>("camera2.captureRequest.templateType");
    static final ConfigOption<CameraCaptureSession.CaptureCallback> SESSION_CAPTURE_CALLBACK_OPTION =
            new ConfigOption<>("camera2.cameraCaptureSession.captureCallback");
    static final ConfigOption<CameraDevice.StateCallback> DEVICE_STATE_CALLBACK =
            new ConfigOption<>("camera2.cameraDevice.stateCallback");
    static final ConfigOption<CameraCaptureSession.StateCallback> SESSION_STATE_CALLBACK =
            new ConfigOption<>("camera2.cameraCaptureSession.stateCallback");
    static final ConfigOption<EventCallbacks> EVENT_CALLBACK = new ConfigOption<>("camera2.cameraEvent.callback");
    /** The options set on each capture request are named with this prefix. */
    static final String CAPTURE_REQUEST_PREFIX = "camera2.captureRequest.option.";

    final MutableOptionsSet config;

    CameraOptionsReader(UseCaseSettings<?> settings) {
        // Holds the settings' option set itself, not a copy. Options added to it later still show
        // up in getCaptureRequestOptions, which reads the set at call time.
        this.config = settings.options;
    }

    /** The capture request options among the settings. */
    MutableOptionsSet getCaptureRequestOptions() {
        MutableOptionsSet options = new MutableOptionsSet();
        for (Map.Entry<ConfigOption<?>, Object> entry : config.values.entrySet()) {
            // Only the name prefix is checked. So "camera2.captureRequest.templateType", which
            // lacks the ".option." part, stays out, while each matching value is put in under its
            // same key.
            if (entry.getKey().name.startsWith(CAPTURE_REQUEST_PREFIX)) {
                options.values.put(entry.getKey(), entry.getValue());
            }
        }
        return options;
    }
}
