package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.MenuItem;

/**
 * Helper for accessing newer {@link MenuItem} features in a backwards compatible fashion.
 */
public final class MenuItemCompat {

  /**
   * Sets the action provider of this menu item if the item supports it.
   *
   * @param provider action provider
   * @return the item returned by the wrapper, or {@code item} itself if it is not a wrapper
   */
  public static MenuItem setActionProvider(MenuItem item, MenuActionProvider provider) {
    return item instanceof MenuItemWrapper
        ? ((MenuItemWrapper) item).setSupportActionProvider(provider) : item;
  }

  /**
   * Sets the content description for this menu item. This is used for accessibility purposes.
   *
   * @param contentDescription content description
   */
  public static void setContentDescription(
      MenuItem item, CharSequence contentDescription) {
    if (item instanceof MenuItemWrapper) {
      ((MenuItemWrapper) item).setContentDescription(contentDescription);
      return;
    }

    if (Build.VERSION.SDK_INT >= 26) {
      item.setContentDescription(contentDescription);
    }
  }

  /**
   * Sets the tooltip text for this menu item.
   *
   * @param tooltipText Tooltip text
   */
  public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
    if (item instanceof MenuItemWrapper) {
      ((MenuItemWrapper) item).setTooltipText(tooltipText);
      return;
    }

    if (Build.VERSION.SDK_INT >= 26) {
      item.setTooltipText(tooltipText);
    }
  }

  /**
   * Set a numeric shortcut for this menu item.
   *
   * @param c The numeric character that represents the shortcut.
   * @param modifiers The meta keys modifier flags.
   */
  public static void setNumericShortcut(MenuItem item, char c, int modifiers) {
    if (item instanceof MenuItemWrapper) {
      ((MenuItemWrapper) item).setNumericShortcut(c, modifiers);
      return;
    }

    if (Build.VERSION.SDK_INT >= 26) {
      item.setNumericShortcut(c, modifiers);
    }
  }

  /**
   * Set a alphabetic shortcut for this menu item.
   *
   * @param c The alphabetic character that represents the shortcut.
   * @param modifiers The meta keys modifier flags.
   */
  public static void setAlphabeticShortcut(MenuItem item, char c, int modifiers) {
    if (item instanceof MenuItemWrapper) {
      ((MenuItemWrapper) item).setAlphabeticShortcut(c, modifiers);
      return;
    }

    if (Build.VERSION.SDK_INT >= 26) {
      item.setAlphabeticShortcut(c, modifiers);
    }
  }

  /**
   * Applies a tint to the icon drawable.
   *
   * @param iconTintList the tint to apply, may be {@code null} to clear tint
   */
  public static void setIconTintList(MenuItem item, ColorStateList iconTintList) {
    if (item instanceof MenuItemWrapper) {
      ((MenuItemWrapper) item).setIconTintList(iconTintList);
      return;
    }

    if (Build.VERSION.SDK_INT >= 26) {
      item.setIconTintList(iconTintList);
    }
  }

  /**
   * Specifies the blending mode used to apply the tint specified by {@link
   * #setIconTintList(MenuItem, ColorStateList)} to the menu icon.
   *
   * @param tintMode the blending mode used to apply the tint, may be {@code null} to clear tint
   */
  public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
    if (item instanceof MenuItemWrapper) {
      ((MenuItemWrapper) item).setIconTintMode(tintMode);
      return;
    }

    if (Build.VERSION.SDK_INT >= 26) {
      item.setIconTintMode(tintMode);
    }
  }
}
