/*
 * When clicked, asks the host controller to edit the quantity of the row, which is the clicked
 * view's parent, passing false.
 */
package o;

import android.view.View;

public final class QuantityParentClickListener implements View.OnClickListener {
   private ItemListController host;

   @Override
   public final void onClick(View view) {
      this.host.read((View)view.getParent(), ItemEditing.EditTarget.QUANTITY, false);
   }

   public QuantityParentClickListener(ItemListController host) {
      this.host = host;
   }
}
