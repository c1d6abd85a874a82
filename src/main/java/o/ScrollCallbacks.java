package o;

import android.view.View;

/** The nested-scroll callbacks that NestedScrollHandler extends. */
public interface ScrollCallbacks {
    void onScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
