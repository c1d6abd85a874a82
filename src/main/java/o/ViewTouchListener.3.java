package o;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    /**
     * Stateless singleton; each touch is delegated, and its result says whether the touch was
     * consumed.
     */
    public static final ViewTouchListener INSTANCE = new ViewTouchListener();

    private ViewTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TouchHandler.handleTouch(view);
    }
}
