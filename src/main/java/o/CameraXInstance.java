/*
 * Builds the app's single camera entry point on first use. getInstance creates it under the class
 * lock from the application context and keeps it in an already settled future. Registry lists the
 * cameras, with their lens facing, by asking the system camera service.
 */
package o;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.LinkedHashSet;

/** The CameraX instance of the app (CameraX's CameraX): the device's cameras and the service they open through. */
public final class CameraXInstance {
    private static SyncFuture<CameraXInstance> instance;

    public final Registry cameraRegistry;
    public final CameraXProvider cameraProvider;
    public final CameraXState cameraState;

    private CameraXInstance(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        cameraRegistry = new Registry(manager);
        cameraProvider = new CameraXProvider(manager);
        cameraState = new CameraXState(context);
    }

    /** The one instance, set up from the application context on the first call. */
    public static synchronized ObservableFuture<CameraXInstance> getInstance(Context context) {
        if (instance == null) {
            instance = SyncFuture.create();
            try {
                instance.set(new CameraXInstance(context.getApplicationContext()));
            } catch (RuntimeException e) {
                instance.setException(e);
                // If construction throws, this caller gets the failed future, but the field is
                // cleared so that the next call tries again rather than repeating the failure.
                SyncFuture<CameraXInstance> failed = instance;
                instance = null;
                return failed;
            }
        }
        return instance;
    }

    /** The cameras that the device's camera service lists. */
    public static final class Registry {
        private final CameraManager manager;

        Registry(CameraManager manager) {
            this.manager = manager;
        }

        public LinkedHashSet<CameraId> getCameraIds() {
            LinkedHashSet<CameraId> ids = new LinkedHashSet<>();
            try {
                for (java.lang.String id : manager.getCameraIdList()) {
                    // A camera whose characteristics give no lens facing is stored with -1.
                    // CameraId compares by id only, so an id the service repeats keeps its first
                    // entry.
                    Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                    ids.add(new CameraId(id, facing == null ? -1 : facing));
                }
            } catch (CameraAccessException e) {
                // Any access failure ends the whole listing with an unchecked exception; no
                // partial set is returned.
                throw new IllegalStateException("Unable to list the cameras", e);
            }
            return ids;
        }
    }
}
