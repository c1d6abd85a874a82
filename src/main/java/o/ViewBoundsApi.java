package o;

import android.view.View;

class ViewBoundsApi extends ViewBoundsBase {
    /**
     * Static, so one NoSuchMethodError turns the call off for every instance, and later calls
     * leave the view's bounds unchanged.
     */
    private static boolean sCanSetBounds = true;

    ViewBoundsApi() {
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (sCanSetBounds) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The hidden method is not available; stop trying on later calls.
                sCanSetBounds = false;
            }
        }
    }
}
