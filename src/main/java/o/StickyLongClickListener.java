package o;

import android.view.View;

/**
 * Long-click listener that forwards the pressed view to the host's handleItemGesture and returns
 * true, so the long press is consumed.
 */
public final class StickyLongClickListener implements View.OnLongClickListener {
   private ItemListController host;

   @Override
   public final boolean onLongClick(View view) {
      this.host.handleItemGesture(view);
      return true;
   }

   public StickyLongClickListener(ItemListController host) {
      this.host = host;
   }
}
