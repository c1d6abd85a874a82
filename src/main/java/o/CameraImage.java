package o;

import android.graphics.Rect;

/** A camera frame (CameraX's ImageProxy copy): its format, size, planes, crop and metadata; closed once used. */
public interface CameraImage extends AutoCloseable {
    /** One plane of the frame's pixels (no member is called here). */
    interface Plane {
    }

    @Override
    void close();

    void setCropRect(Rect rect);

    int getFormat();

    int getHeight();

    int getWidth();

    Plane[] getPlanes();

    ImageMetadata.Info getImageInfo();
}
