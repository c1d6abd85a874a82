package o;

import android.view.View;

/** What TouchBlocker answers for a touched view: the touch is consumed, so the view under it gets none. */
public final class ViewTouchHelper {
    private ViewTouchHelper() {
    }

    public static boolean onViewTouched(View view) {
        return true;
    }
}
