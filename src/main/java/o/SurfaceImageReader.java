package o;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * An image reader whose images the camera writes through its surface (CameraX's MetadataImageReader);
 * captureCallback is the callback the capture requests into this surface carry.
 */
public final class SurfaceImageReader {
    private final ImageReader reader;

    public final CaptureCallbackBase captureCallback = new CaptureCallbackBase() {
    };

    public SurfaceImageReader(int width, int height, int format, int maxImages) {
        this.reader = ImageReader.newInstance(width, height, format, maxImages);
    }

    /** The listener is told of each new image on the executor. */
    public void setOnImageAvailableListener(final ImageAvailableListener listener, final Executor executor) {
        this.reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onImageAvailable(SurfaceImageReader.this);
                    }
                });
            }
        }, null);
    }

    public Surface getSurface() {
        return this.reader.getSurface();
    }

    /** The next image, or null when there is none. */
    public Image acquireNextImage() {
        try {
            return this.reader.acquireNextImage();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public void close() {
        this.reader.close();
    }
}
