/*
 * Feeds images from a SurfaceImageReader into a ProcessingSurface's processor. Each image is
 * taken, processed and closed while the surface's lock is held, and only while the surface's
 * released flag is false.
 */
package o;

import android.media.Image;

/** Callbacks of o.ProcessingSurface. */
final class ProcessingSurfaceCallbacks {
    private ProcessingSurfaceCallbacks() {
    }

    /** Hands each new image to the surface's processor; once the surface is released, images are dropped. */
    static final class ImageAvailable implements ImageAvailableListener {
        private final ProcessingSurface surface;

        ImageAvailable(ProcessingSurface surface) {
            this.surface = surface;
        }

        @Override
        public void onImageAvailable(SurfaceImageReader reader) {
            // The released check, the image acquire and the processing all run under one lock on
            // the surface.
            synchronized (this.surface.lock) {
                if (this.surface.released) {
                    return;
                }
                Image image = reader.acquireNextImage();
                // A null image is skipped, with nothing processed or closed.
                if (image == null) {
                    return;
                }
                try {
                    this.surface.processor.process(image);
                } finally {
                    image.close();
                }
            }
        }
    }
}
