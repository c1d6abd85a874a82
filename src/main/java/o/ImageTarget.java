package o;

import android.view.View;

/** An image load's target view: the loaded resource is set on the view. */
public abstract class ImageTarget {
    protected final View view;

    protected ImageTarget(View view) {
        this.view = view;
    }

    /** Shows the loaded resource. */
    protected abstract void setResource(Object resource);
}
