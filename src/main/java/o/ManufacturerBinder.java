package o;

import android.view.View;

public abstract interface ManufacturerBinder {
    /**
     * Binds manufacturer info to a view and returns the resulting info.
     */
    public abstract ManufacturerInfo bindManufacturer(View view, ManufacturerInfo fitsSystemWindowInsets);
}
