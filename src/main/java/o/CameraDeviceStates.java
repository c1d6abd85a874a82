/*
 * Relays a camera2 device's state callbacks to another callback through a chosen executor, so that
 * callback runs wherever the executor runs tasks rather than on the thread camera2 calls back on.
 */
package o;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

/** The states of an opened camera (CameraX's CameraDeviceCompat state callbacks). */
public final class CameraDeviceStates {
    private CameraDeviceStates() {
    }

    /** Hands a camera's state changes to a callback on its executor. */
    public static final class Wrapper extends CameraDevice.StateCallback {
        private final Executor executor;
        private final CameraDevice.StateCallback callback;

        public Wrapper(Executor executor, CameraDevice.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onOpened(final CameraDevice camera) {
            // Each event is posted as its own task, so the order the callback sees follows the
            // executor. A serial one keeps camera2's order, and the direct executor runs each call
            // at once on camera2's thread.
            executor.execute(() -> callback.onOpened(camera));
        }

        @Override
        public void onDisconnected(final CameraDevice camera) {
            executor.execute(() -> callback.onDisconnected(camera));
        }

        @Override
        public void onError(final CameraDevice camera, final int error) {
            executor.execute(() -> callback.onError(camera, error));
        }

        @Override
        public void onClosed(final CameraDevice camera) {
            executor.execute(() -> callback.onClosed(camera));
        }
    }
}
