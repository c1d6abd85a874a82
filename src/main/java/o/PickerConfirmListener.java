/*
 * On confirm, the fragment's selection is synced first. The items whose selected flag is true are
 * then copied into a new list, and that list is handed to the listener. The dialog is dismissed
 * whether or not a listener is set.
 */
package o;

import android.view.View;

/** The sale-item picker's confirm button: the picked items go to the listener and the dialog closes. */
final class PickerConfirmListener implements View.OnClickListener {
    private final SaleItemPickerFragment fragment;

    PickerConfirmListener(SaleItemPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SaleItemPickerFragment.syncSelection(fragment);
        if (fragment.listener != null) {
            java.util.ArrayList<SaleItemData.SaleItem> picked = new java.util.ArrayList<>();
            for (SaleItemData.SaleItem item : fragment.selectedItems) {
                if (item.selected.booleanValue()) {
                    picked.add(item);
                }
            }
            fragment.listener.onItemsChanged(picked);
        }
        fragment.dismiss();
    }
}
