package o;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/** The device's camera service as the camera code calls it (CameraX's CameraManagerCompat). */
public final class CameraApi {
    private CameraApi() {
    }

    /** One way of reaching the camera service (o.CameraManagerImpl is the camera2 one). */
    public interface Wrapper {
        java.lang.String[] getCameraIdList() throws CameraException;

        void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback);

        void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback);

        CameraCharacteristics getCameraCharacteristics(java.lang.String cameraId) throws CameraException;

        void openCamera(java.lang.String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraException;
    }

    /** Hands the camera service's availability news to a callback on its executor, until disabled. */
    public static final class CallbackWrapper extends CameraManager.AvailabilityCallback {
        private final Executor executor;
        private final CameraManager.AvailabilityCallback callback;
        private boolean disabled;

        public CallbackWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        /** No more news reaches the callback. */
        public void disable() {
            synchronized (this) {
                disabled = true;
            }
        }

        private void post(Runnable news) {
            synchronized (this) {
                if (!disabled) {
                    executor.execute(news);
                }
            }
        }

        @Override
        public void onCameraAvailable(final java.lang.String cameraId) {
            post(() -> callback.onCameraAvailable(cameraId));
        }

        @Override
        public void onCameraUnavailable(final java.lang.String cameraId) {
            post(() -> callback.onCameraUnavailable(cameraId));
        }

        @Override
        public void onCameraAccessPrioritiesChanged() {
            post(callback::onCameraAccessPrioritiesChanged);
        }
    }
}
