package o;

import java.util.LinkedHashSet;

/** One requirement of a CameraConfig: keeps the cameras that meet it (CameraX's CameraFilter). */
public interface SelectorFilter {
    LinkedHashSet<CameraId> filter(LinkedHashSet<CameraId> cameras);
}
