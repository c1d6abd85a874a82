/*
 * Gives camera access through a CameraOperations implementation chosen by
 * CameraOperationsImpl.from, forwarding id listing, availability callbacks and camera opening
 * straight to it. The one addition is getCharacteristics, which wraps each camera's
 * characteristics in CameraCharacteristicsCompat and keeps the result in a map shared by all
 * callers of one instance. The one-argument create passes the value from
 * setMargin.RemoteActionCompatParcelizer as the Handler. ExecutorAvailabilityCallback re-posts
 * availability events to an executor and stops posting once disable has been called.
 */
package o;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.ArrayMap;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ButtonBarLayout {
    private final CameraOperations operations;
    // Characteristics are cached per camera id
    private final Map<java.lang.String, CameraCharacteristicsCompat> cache = new ArrayMap<>(4);

    private ButtonBarLayout(CameraOperations cameraOperations) {
        operations = cameraOperations;
    }

    public static ButtonBarLayout create(Context context) {
        return create(context, setMargin.RemoteActionCompatParcelizer());
    }

    /**
     * Each call builds a new instance with its own empty cache, so cached characteristics are not
     * shared between instances.
     */
    public static ButtonBarLayout create(Context context, Handler compatHandler) {
        // The operations implementation comes from CameraOperationsImpl.from; this class only forwards
        // to it.
        return new ButtonBarLayout(CameraOperationsImpl.from(context, compatHandler));
    }

    public final java.lang.String[] getCameraIdList() throws CameraException {
        return operations.getCameraIdList();
    }

    public final void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
        operations.addCallback(executor, availabilityCallback);
    }

    public final void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback availabilityCallback) {
        operations.removeCallback(availabilityCallback);
    }

    /**
     * Lookup and fill both run under the cache lock, so concurrent callers for one id get the same
     * wrapper, and a successful query runs once per id. The lock is held during the query, so
     * calls for other ids wait. If the query throws, nothing is stored and the next call retries.
     */
    public final CameraCharacteristicsCompat getCharacteristics(java.lang.String cameraId) throws CameraException {
        CameraCharacteristicsCompat characteristics;
        synchronized (cache) {
            characteristics = cache.get(cameraId);
            if (characteristics == null) {
                characteristics = CameraCharacteristicsCompat.RemoteActionCompatParcelizer(this.operations.getCameraCharacteristics(cameraId));
                cache.put(cameraId, characteristics);
            }
        }
        return characteristics;
    }

    public final void openCamera(java.lang.String cameraId, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraException {
        this.operations.openCamera(cameraId, executor, stateCallback);
    }

    public interface CameraOperations {
        void addCallback(Executor executor, CameraManager.AvailabilityCallback availabilityCallback);

        CameraCharacteristics getCameraCharacteristics(java.lang.String cameraId) throws CameraException;

        java.lang.String[] getCameraIdList() throws CameraException;

        void openCamera(java.lang.String cameraId, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraException;

        void removeCallback(CameraManager.AvailabilityCallback availabilityCallback);
    }

    // Forwards availability events to the delegate on the executor until disabled
    static final class ExecutorAvailabilityCallback extends CameraManager.AvailabilityCallback {
        final CameraManager.AvailabilityCallback delegate;
        private final Object lock = new Object();
        private final Executor executor;
        /**
         * Read and written only under lock, so the closed check in an event method cannot
         * interleave with disable.
         */
        private boolean closed = false;

        ExecutorAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
            this.executor = executor;
            this.delegate = availabilityCallback;
        }

        /**
         * After this returns, no new task is queued, but tasks already handed to the executor
         * still reach the delegate.
         */
        final void disable() {
            synchronized (this.lock) {
                this.closed = true;
            }
        }

        @Override
        public final void onCameraAccessPrioritiesChanged() {
            synchronized (this.lock) {
                if (this.closed) {
                    return;
                }
                // The task is submitted while the lock is held, so disable cannot slip between the
                // closed check and the submission. An executor that runs tasks inline would call
                // the delegate while still holding the lock.
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ExecutorAvailabilityCallback.this.delegate.onCameraAccessPrioritiesChanged();
                    }
                });
            }
        }

        @Override
        public final void onCameraAvailable(final java.lang.String cameraId) {
            synchronized (this.lock) {
                if (this.closed) {
                    return;
                }
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ExecutorAvailabilityCallback.this.delegate.onCameraAvailable(cameraId);
                    }
                });
            }
        }

        @Override
        public final void onCameraUnavailable(final java.lang.String cameraId) {
            synchronized (this.lock) {
                if (this.closed) {
                    return;
                }
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ExecutorAvailabilityCallback.this.delegate.onCameraUnavailable(cameraId);
                    }
                });
            }
        }
    }
}
