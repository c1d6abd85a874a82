package o;

import android.view.MotionEvent;
import android.view.View;

/** Keeps a touch on the site rows in the list, so the list scrolls inside its dialog. */
public final class RowsTouchListener implements View.OnTouchListener {

    public static final RowsTouchListener INSTANCE = new RowsTouchListener();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return PaymentSiteFragment.disallowParentIntercept(view);
    }
}
