package o;

import android.view.View;

/** The sale-item picker's close button: the dialog closes with no change handed on. */
final class PickerCloseListener implements View.OnClickListener {
    private final SaleItemPickerFragment fragment;

    PickerCloseListener(SaleItemPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
