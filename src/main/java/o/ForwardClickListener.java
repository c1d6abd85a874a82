/*
 * Closes the given CardEntryFragment on any click, whatever view was clicked.
 */
package o;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
    private CardEntryFragment fragment;

    ForwardClickListener(CardEntryFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        CardEntryFragment.close(this.fragment);
    }
}
