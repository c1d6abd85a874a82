/*
 * Click listener that calls RefusalDialogFragment.onAccept for its fragment, whatever view was
 * clicked.
 */
package o;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener {
    private RefusalDialogFragment fragment;

    OwnerClickListener(RefusalDialogFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        RefusalDialogFragment.onAccept(this.fragment);
    }
}
