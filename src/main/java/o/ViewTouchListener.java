package o;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless and shared through INSTANCE; the constructor is private so no other instance exists.
 * Stateless singleton; each touch is delegated, and its result says whether the touch was
 * consumed.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public static final ViewTouchListener INSTANCE = new ViewTouchListener();

    private ViewTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Whatever handleTouch returns decides whether the touch is consumed.
        return ViewTouchHandler.handleTouch(view);
    }
}
