/*
 * A stateless singleton touch listener that ignores the event and returns
 * TouchInterceptor.intercept(view); under the OnTouchListener contract, true consumes the touch.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class InterceptingTouchListener implements View.OnTouchListener
{
    public static final InterceptingTouchListener INSTANCE;
    
    static {
        INSTANCE = new InterceptingTouchListener();
    }
    
    private InterceptingTouchListener() {
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        return TouchInterceptor.intercept(view);
    }
}
