/*
 * Contract for drawables that take a single tint color, a tint list or a PorterDuff tint mode.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableDrawable {
  void setTint(int tintColor);

  void setTintList(ColorStateList tint);

  void setTintMode(PorterDuff.Mode tintMode);
}
