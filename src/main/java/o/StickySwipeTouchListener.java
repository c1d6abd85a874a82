/*
 * Detects horizontal swipes on a row. On ACTION_DOWN it stores the start X in the host's shared
 * touchStartX field. On ACTION_UP, a horizontal distance over 150 pixels triggers the host's
 * handleItemGesture.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class StickySwipeTouchListener implements View.OnTouchListener {
   private ItemListController host;

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ItemListController host = this.host;
      int action = event.getAction();
      boolean handled = false;
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP; every other action returns false and leaves
      // touchStartX as it is.
      if (action != 0) {
         if (action == 1) {
            // a horizontal drag longer than the threshold counts as a swipe
            if (MathHelper.magnitude(event.getX() - host.touchStartX) > 150.0D) {
               host.handleItemGesture(view);
               handled = true;
            }

            // Reset on every release, whether or not a swipe fired.
            host.touchStartX = 0.0F;
         }
      } else {
         host.touchStartX = event.getX();
      }

      // Returning false for short drags lets the normal click handling still see the touch.
      return handled;
   }

   public StickySwipeTouchListener(ItemListController host) {
      this.host = host;
   }
}
