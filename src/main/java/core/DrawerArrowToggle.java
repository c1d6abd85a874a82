/*
 * Keeps a menu-arrow drawable in step with a drawer. Opening sets its progress to 1 and mirrors it
 * vertically, while closing or sliding sets progress to 0 and clears the mirror.
 */
package core;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerArrowToggle implements DrawerLayout.DrawerListener {
    private MenuArrowDrawable drawable;

    public DrawerArrowToggle(MenuArrowDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        setOffset(0.0F);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        setOffset(1.0F);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        setOffset(0.0F);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    /**
     * Only the exact values 1 and 0 touch the mirror flag, but progress is updated for any value.
     * invalidateSelf runs only when a field actually changes, so repeating the same value causes
     * no redraw.
     */
    private void setOffset(float f) {
        if (f == 1.0F) {
            MenuArrowDrawable arrowDrawable = this.drawable;
            if (!arrowDrawable.verticalMirror) {
                arrowDrawable.verticalMirror = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (f == 0.0F) {
            MenuArrowDrawable arrowDrawable = this.drawable;
            if (arrowDrawable.verticalMirror) {
                arrowDrawable.verticalMirror = false;
                arrowDrawable.invalidateSelf();
            }
        }
        MenuArrowDrawable arrowDrawable = this.drawable;
        if (arrowDrawable.progress != f) {
            arrowDrawable.progress = f;
            arrowDrawable.invalidateSelf();
        }
    }

    public interface Callback {}
}
