/*
 * When clicked, asks the host controller to edit the discount of the row, which is the clicked
 * view's parent, passing false as the flag.
 */
package o;

import android.view.View;

public final class DiscountClickListener implements View.OnClickListener {
   private ItemListController host;

   @Override
   public final void onClick(View view) {
      this.host.read((View)view.getParent(), ItemEditing.EditTarget.DISCOUNT, false);
   }

   public DiscountClickListener(ItemListController host) {
      this.host = host;
   }
}
