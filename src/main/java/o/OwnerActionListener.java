/*
 * Click listener that calls RefusalDialogFragment.onCancel for its fragment, whatever view was
 * clicked.
 */
package o;

import android.view.View;

final class OwnerActionListener implements View.OnClickListener {
    private RefusalDialogFragment fragment;

    OwnerActionListener(RefusalDialogFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        RefusalDialogFragment.onCancel(this.fragment);
    }
}
