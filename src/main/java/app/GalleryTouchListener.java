/*
 * Forwards each touch on the view to the gallery's static handler. That handler's return value
 * decides whether the event counts as consumed.
 */
package app;

import android.view.MotionEvent;
import android.view.View;

public final class GalleryTouchListener implements View.OnTouchListener {
    private PhotoGallery gallery;

    public GalleryTouchListener(PhotoGallery photoGallery) {
        this.gallery = photoGallery;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PhotoGallery.handleTouch(this.gallery, motionEvent);
    }
}
