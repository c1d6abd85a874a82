/*
 * When clicked, asks the host controller to edit the price of the row, which is the clicked view's
 * parent, passing false.
 */
package o;

import android.view.View;

public final class PriceClickListener implements View.OnClickListener {
   private ItemListController host;

   @Override
   public final void onClick(View view) {
      this.host.read((View)view.getParent(), ItemEditing.EditTarget.PRICE, false);
   }

   public PriceClickListener(ItemListController host) {
      this.host = host;
   }
}
