package o;

import android.view.View;

/** What InterceptingTouchListener answers for a touched view: the touch is consumed, so the view's own handling is skipped. */
public final class TouchInterceptor {
    private TouchInterceptor() {
    }

    public static boolean intercept(View view) {
        return true;
    }
}
