/*
 * Callback shape that takes a view and window insets and returns WindowInsetsCompat.
 */
package o;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public abstract interface ManufacturerBinder {
    public abstract WindowInsetsCompat bindManufacturer(View view, WindowInsetsCompat fitsSystemWindowInsets);
}
