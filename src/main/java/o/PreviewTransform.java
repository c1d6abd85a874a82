package o;

import android.graphics.Rect;
import android.util.Size;

/** How the camera's frames are fitted into the preview view (CameraX's PreviewTransformation), set on each transformation change. */
public final class PreviewTransform {
    public Rect cropRect;
    public int rotationDegrees;
    public int surfaceHandle;
    public Size resolution;
    public boolean readOutSupported;
}
