/*
 * Turns a long press on a view into a long-press call for its parent view, and returns true to
 * consume the event.
 */
package core;

import android.view.View;

public final class ParentLongClickListener implements View.OnLongClickListener {
    private ItemLongPressHandler wallpaper;

    @Override
    public final boolean onLongClick(View view) {
        View parent = (View) view.getParent();
        wallpaper.onItemLongPressed(parent);
        return true;
    }

    public ParentLongClickListener(ItemLongPressHandler wallpaper) {
        this.wallpaper = wallpaper;
    }
}
