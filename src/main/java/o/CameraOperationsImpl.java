package o;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.concurrent.Executor;

/** The camera operations behind o.ButtonBarLayout: the camera service that o.ContextFactory picks, under ButtonBarLayout's method names. */
final class CameraOperationsImpl implements ButtonBarLayout.CameraOperations {
    private final CameraApi.Wrapper service;

    private CameraOperationsImpl(CameraApi.Wrapper service) {
        this.service = service;
    }

    static ButtonBarLayout.CameraOperations from(Context context, Handler handler) {
        return new CameraOperationsImpl(ContextFactory.create(context, handler));
    }

    @Override
    public void addCallback(Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
        service.registerAvailabilityCallback(executor, availabilityCallback);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraException {
        return service.getCameraCharacteristics(cameraId);
    }

    @Override
    public String[] getCameraIdList() throws CameraException {
        return service.getCameraIdList();
    }

    @Override
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraException {
        service.openCamera(cameraId, executor, stateCallback);
    }

    @Override
    public void removeCallback(CameraManager.AvailabilityCallback availabilityCallback) {
        service.unregisterAvailabilityCallback(availabilityCallback);
    }
}
