/*
 * Passes availability callbacks and camera opens straight to the platform CameraManager inherited
 * from the base class, using the overloads that take an Executor, and rethrows
 * CameraAccessException from openCamera as the project's CameraException.
 */
package o;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/** The camera service from Android 9 on (o.ContextFactory): the service itself calls back on the given executor, so no handler is needed. */
class ManagerImplApi28 extends CameraManagerImpl {
    ManagerImplApi28(Context context) {
        // No handler goes to the base constructor, because the overriding calls give the service
        // an executor instead.
        super(context, null);
    }

    static ManagerImplApi28 create(Context context) {
        return new ManagerImplApi28(context);
    }

    @Override
    public void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.cameraManager.registerAvailabilityCallback(executor, callback);
    }

    @Override
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
        this.cameraManager.unregisterAvailabilityCallback(callback);
    }

    @Override
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraException {
        try {
            this.cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            // The access failure leaves as CameraException, the only checked exception this method
            // declares.
            throw CameraException.wrap(e);
        }
    }
}
