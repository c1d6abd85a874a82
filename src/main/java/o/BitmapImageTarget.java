/*
 * Image target that shows a loaded result by casting it to a Bitmap and setting it on the wrapped
 * ImageView.
 */
package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageTarget extends ImageTarget {
    @Override
    protected final void setResource(Object obj) {
        ((ImageView) this.view).setImageBitmap((Bitmap) obj);
    }

    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }
}
