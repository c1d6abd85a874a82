/*
 * Each change to the search text rebuilds the sale-item picker's list: the fragment's selection is
 * synced, the category now chosen in its spinner is shown again in full, and a non-empty text then
 * narrows that list.
 */
package o;

import android.text.Editable;
import android.text.TextWatcher;

/** The sale-item picker's search field: the chosen category is shown again, narrowed to the text typed. */
final class SearchTextWatcher implements TextWatcher {
    private final SaleItemPickerFragment fragment;

    SearchTextWatcher(SaleItemPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SaleItemPickerFragment.syncSelection(fragment);
        SaleItemPickerFragment.showCategory(fragment, SaleItemPickerFragment.spinnerOf(fragment).getSelectedItem().toString());
        // An empty field skips the filter, so clearing the search leaves the whole category shown
        // by the line above.
        if (s.length() > 0) {
            SaleItemPickerFragment.filterCurrentList(fragment, s.toString());
        }
    }
}
