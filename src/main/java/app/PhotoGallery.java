package app;

import android.view.MotionEvent;

/**
 * A gallery of photos that GalleryTouchListener hands its touches to.
 */
public interface PhotoGallery {
    boolean onGalleryTouch(MotionEvent event);

    static boolean handleTouch(PhotoGallery gallery, MotionEvent event) {
        return gallery.onGalleryTouch(event);
    }
}
