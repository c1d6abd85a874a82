package o;

import android.view.View;

/** Sets a view's bounds; ViewBoundsApi uses the platform call where it exists. */
class ViewBoundsBase {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
