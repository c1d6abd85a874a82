/*
 * Adds a scroll callback that reports the consumed and unconsumed distance on each axis, an input
 * type, and an output array.
 */
package o;

import android.view.View;

public interface NestedScrollHandler extends ScrollCallbacks {
   void onScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
