package o;

import android.view.View;

/** What ViewTouchListener answers for a touched view: the view goes on to handle the touch itself. */
public final class ViewTouchHandler {
    private ViewTouchHandler() {
    }

    public static boolean handleTouch(View view) {
        return false;
    }
}
