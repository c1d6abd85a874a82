package o;

import android.media.ImageWriter;
import android.view.Surface;

/** ImageWriter.newInstance with an image format, from API 29 on. */
final class ImageWriterApi29 {
    private ImageWriterApi29() {
    }

    static ImageWriter newInstance(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
