/*
 * Contract for reading a button's ColorStateList tint and setting it along with its PorterDuff
 * blend mode.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface ButtonTint {
    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintList(ColorStateList colorStateList);

    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
