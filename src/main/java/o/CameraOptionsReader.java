package o;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Map;

/** Reads the camera2 options out of a use case's settings (CameraX's Camera2ImplConfig). */
final class CameraOptionsReader {
    static final ConfigOption<Integer> TEMPLATE_TYPE_OPTION = new ConfigOption<>("camera2.captureRequest.templateType");
    static final ConfigOption<CameraCaptureSession.CaptureCallback> SESSION_CAPTURE_CALLBACK_OPTION =
            new ConfigOption<>("camera2.cameraCaptureSession.captureCallback");
    /** The options set on each capture request are named with this prefix. */
    static final String CAPTURE_REQUEST_PREFIX = "camera2.captureRequest.option.";

    final MutableOptionsSet config;

    CameraOptionsReader(UseCaseSettings<?> settings) {
        this.config = settings.options;
    }

    /** The capture request options among the settings. */
    MutableOptionsSet getCaptureRequestOptions() {
        MutableOptionsSet options = new MutableOptionsSet();
        for (Map.Entry<ConfigOption<?>, Object> entry : config.values.entrySet()) {
            if (entry.getKey().name.startsWith(CAPTURE_REQUEST_PREFIX)) {
                options.values.put(entry.getKey(), entry.getValue());
            }
        }
        return options;
    }
}
