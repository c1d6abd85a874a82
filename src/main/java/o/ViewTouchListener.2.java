package o;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener
{
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final ViewTouchListener INSTANCE;
    
    static {
        INSTANCE = new ViewTouchListener();
    }
    
    private ViewTouchListener() {
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Returning true consumes the touch, so the view's own handling is skipped.
        return TouchInterceptor.intercept(view);
    }
}
