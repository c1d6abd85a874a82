package o;

import android.view.View;

/** The sale-item picker's clear button: the search text is emptied (the watcher shows the category again). */
final class PickerClearSearchListener implements View.OnClickListener {
    private final SaleItemPickerFragment fragment;

    PickerClearSearchListener(SaleItemPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchEdit.setText("");
    }
}
