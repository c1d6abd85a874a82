package o;

import java.util.Set;

/** The ids of the cameras the device has (CameraTaskExecutor sizes its pool by them). */
public interface CameraIdSource {
    Set<java.lang.String> getCameraIds();
}
