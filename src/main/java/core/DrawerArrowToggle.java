package core;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerArrowToggle implements DrawerLayout.IconCompatParcelizer {
    private MenuArrowDrawable drawable;

    @Override
    public final void read() {
        setOffset(0.0F);
    }

    @Override
    public final void write() {
        setOffset(1.0F);
    }

    @Override
    public final void _access$001() {
        setOffset(0.0F);
    }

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
