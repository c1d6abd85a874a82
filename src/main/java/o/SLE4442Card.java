/*
 * Declares paired getters and setters for an image's tint color list and its PorterDuff tint mode.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SLE4442Card {
    PorterDuff.Mode getSupportImageTintMode();

    void setSupportImageTintMode(PorterDuff.Mode mode);

    ColorStateList getSupportImageTintList();

    void setSupportImageTintList(ColorStateList colorStateList);
}
