package o;

import android.hardware.camera2.CameraDevice;

/** Camera device state callbacks (CameraX's CameraDeviceStateCallbacks copy). */
final class DeviceCallbacks {
    private DeviceCallbacks() {
    }

    /** Takes every state and does nothing. */
    static final class NoOp extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
        }

        @Override
        public void onError(CameraDevice camera, int error) {
        }
    }
}
