/*
 * Stateless singleton touch listener that passes each touched view to TouchHandler.handleTouch and
 * returns its verdict on whether the event was consumed.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class HandlerTouchListener implements View.OnTouchListener {
    public static final HandlerTouchListener INSTANCE = new HandlerTouchListener();

    private HandlerTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TouchHandler.handleTouch(view);
    }
}
