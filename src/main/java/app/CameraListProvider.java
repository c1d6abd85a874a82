/*
 * Supplies a list of lifecycle cameras to whatever code asks for them.
 */
package app;

import java.util.List;
import o.LifecycleCamera;

public interface CameraListProvider {

    List<LifecycleCamera> getCameras();
}
