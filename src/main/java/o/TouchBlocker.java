/*
 * Stateless singleton touch listener that passes every touch to ViewTouchHelper.onViewTouched and
 * returns its result as the consumed flag.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {

    public static final TouchBlocker INSTANCE = new TouchBlocker();

    private TouchBlocker() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return ViewTouchHelper.onViewTouched(v);
    }

}
