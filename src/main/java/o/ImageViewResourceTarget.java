package o;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** Glide's target that shows a loaded resource in an ImageView, under the name its subclasses use. */
public abstract class ImageViewResourceTarget<Z> extends ImageViewTarget<Z> {
    public ImageViewResourceTarget(ImageView view) {
        super(view);
    }
}
