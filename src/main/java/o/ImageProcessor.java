package o;

import android.media.Image;
import android.util.Size;
import android.view.Surface;

/** Turns the images of a processing surface into frames on its output surface (CameraX's CaptureProcessor). */
public interface ImageProcessor {
    void setResolution(Size size);

    void setOutputSurface(Surface surface, int imageFormat);

    void process(Image image);
}
