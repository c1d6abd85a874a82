/*
 * Creates an ImageWriter for a surface by delegating to ImageWriterApi26 on API 26 and above. On
 * older versions it throws a RuntimeException that names the running API level.
 */
package o;

import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterCompat {
    public static ImageWriter create(Surface surface, int maxImages, int format) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            return ImageWriterApi26.newInstance(surface, maxImages, format);
        }
        if (android.os.Build.VERSION.SDK_INT < 29) {
            throw new RuntimeException(new StringBuilder("Unable to call newInstance(Surface, int, int) on API ").append(android.os.Build.VERSION.SDK_INT).append(". Version 26 or higher required.").toString());
        }
        return ImageWriterApi29.newInstance(surface, maxImages, format);
    }
}
