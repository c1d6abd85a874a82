/*
 * Fills a camera session settings builder for a use case. It starts from the use case's default
 * session settings when there are any, then layers options from the use case's own config on top.
 * The defaults supply the template type, the device, session and capture callbacks, and the
 * implementation options. The config then overrides the template type and adds one more callback
 * of each kind, using no-op callbacks when it has none.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

final class SessionSettingsUnpacker implements SessionSettings.Unpacker {
    static final SessionSettingsUnpacker INSTANCE = new SessionSettingsUnpacker();

    @Override
    public final void unpack(UseCaseSettings<?> applyTo, SessionSettings.Builder proposal) {
        SessionSettings throwables = applyTo.getDefaultSessionSettings((SessionSettings) null);
        MutableOptionsSet minify = ImmutableOptions.empty();
        // Template type of empty settings, used when the use case has no defaults.
        int mode = SessionSettings.empty().captureSettings.templateType;
        if (throwables != null) {
            mode = throwables.captureSettings.templateType;
            for (CameraDevice.StateCallback onFinish : throwables.deviceStateCallbacks) {
                proposal.addDeviceStateCallback(onFinish);
            }
            for (CameraCaptureSession.StateCallback onFinish2 : throwables.sessionStateCallbacks) {
                proposal.addSessionStateCallback(onFinish2);
            }
            proposal.captureBuilder.addAllCaptureCallbacks(throwables.captureSettings.captureCallbacks);
            minify = throwables.captureSettings.implementationOptions;
        }
        // Replaces the builder's implementation options with those built from the defaults, or
        // from an empty set; the additions below go on top.
        proposal.captureBuilder.implementationOptions = MutableOptionsSet.from(minify);
        CameraOptionsReader interceptor = new CameraOptionsReader(applyTo);
        // The config's template type wins over the default: defaults with type 1 and no config
        // option give 1.
        int templateType = interceptor.config.getOrDefault(CameraOptionsReader.TEMPLATE_TYPE_OPTION, Integer.valueOf(mode)).intValue();
        proposal.captureBuilder.templateType = templateType;
        proposal.addDeviceStateCallback(interceptor.config.getOrDefault(CameraOptionsReader.DEVICE_STATE_CALLBACK, new DeviceCallbacks.NoOp()));
        proposal.addSessionStateCallback(interceptor.config.getOrDefault(CameraOptionsReader.SESSION_STATE_CALLBACK, new SessionStateCallbacks.NoOpCallback()));
        CameraCaptureSession.CaptureCallback captureCallback = interceptor.config.getOrDefault(CameraOptionsReader.SESSION_CAPTURE_CALLBACK_OPTION, new CaptureCallbacks.EmptyCallback());
        // One wrapper object is registered both on the capture builder and in the builder's own
        // captureCallbacks list.
        CaptureCallbackWrapper adapter = new CaptureCallbackWrapper(captureCallback);
        proposal.captureBuilder.addCaptureCallback(adapter);
        proposal.captureCallbacks.add(adapter);
        MutableOptionsSet options = new MutableOptionsSet();
        // The event callback goes in as an implementation option, defaulting to an empty set. It
        // is added before the config's capture request options.
        options.put(CameraOptionsReader.EVENT_CALLBACK, (EventCallbacks) interceptor.config.getOrDefault(CameraOptionsReader.EVENT_CALLBACK, EventCallbacks.empty()));
        proposal.captureBuilder.addImplementationOptions(options);
        proposal.captureBuilder.addImplementationOptions(interceptor.getCaptureRequestOptions());
    }
}
