package o;

import android.util.Size;

/** Sets up the surface of an image analysis for a camera (CameraX's ImageAnalysis session set-up). */
public interface SurfaceConfigurator {
    /** Configures the surface of the size for the camera by its id, watched by the observer. */
    void configure(java.lang.String cameraId, androidx.lifecycle.LifecycleObserver observer, Size size);

    /** Told once an analyzed frame is done with. */
    interface Callback {
        void onAnalyzed(ImageFrame frame);
    }
}
