/*
 * Image view target that takes a delivered resource, casts it to a Drawable and shows it in the
 * wrapped ImageView.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AbstractDevice extends ImageViewResourceTarget {
    public AbstractDevice(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected final void setResource(Object obj) {
        // A resource that is not a Drawable fails here with a ClassCastException.
        Drawable drawable = (Drawable) obj;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
