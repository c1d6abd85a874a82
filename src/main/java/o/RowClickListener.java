/*
 * When clicked, asks the host controller to edit the row; unlike the field listeners, it passes
 * the clicked view itself.
 */
package o;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
   private ItemListController host;

   @Override
   public final void onClick(View view) {
      this.host.read(view, ItemEditing.EditTarget.ROW, false);
   }

   public RowClickListener(ItemListController host) {
      this.host = host;
   }
}
