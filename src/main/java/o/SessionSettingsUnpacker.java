package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

final class SessionSettingsUnpacker implements SessionSettings.Unpacker {
    static final SessionSettingsUnpacker INSTANCE = new SessionSettingsUnpacker();

    @Override
    public final void unpack(UseCaseSettings<?> applyTo, SessionSettings.Builder proposal) {
        SessionSettings throwables = applyTo.getDefaultSessionSettings((SessionSettings) null);
        OptionSet minify = EmptyOptionSet.instance();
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
            minify = throwables.captureSettings.options;
        }
        proposal.captureBuilder.options = MutableOptionSet.copyOf(minify);
        CameraOptions interceptor = new CameraOptions(applyTo);
        int templateType = interceptor.source.getOrDefault(CameraOptions.TEMPLATE_TYPE, Integer.valueOf(mode)).intValue();
        proposal.captureBuilder.templateType = templateType;
        proposal.addDeviceStateCallback(interceptor.source.getOrDefault(CameraOptions.DEVICE_STATE_CALLBACK, new DeviceCallbacks.NoOp()));
        proposal.addSessionStateCallback(interceptor.source.getOrDefault(CameraOptions.SESSION_STATE_CALLBACK, new SessionCallbacks.NoOp()));
        CameraCaptureSession.CaptureCallback captureCallback = interceptor.source.getOrDefault(CameraOptions.CAPTURE_CALLBACK, new CaptureCallbacks.NoOp());
        CaptureCallbackAdapter adapter = new CaptureCallbackAdapter(captureCallback);
        proposal.captureBuilder.addCaptureCallback(adapter);
        proposal.captureCallbacks.add(adapter);
        MutableOptionSet options = MutableOptionSet.create();
        options.put(CameraOptions.EVENT_CALLBACK, (EventCallbacks) interceptor.source.getOrDefault(CameraOptions.EVENT_CALLBACK, EventCallbacks.empty()));
        proposal.captureBuilder.addOptions(options);
        proposal.captureBuilder.addOptions(interceptor.getRequestOptions());
    }
}
