/*
 * Handles the save button of a CardEntryFragment: when no save is in progress, it reads the
 * number, name and details fields, saves them if they validate, and otherwise shows an error.
 */
package o;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    private CardEntryFragment fragment;

    @Override
    public final void onClick(View v) {
        // Clicks are ignored while a save is running, so a double tap cannot start a second save.
        if (!CardEntryFragment.getState(this.fragment).saving) {
            java.lang.String cardNo = CardEntryFragment.getViews(this.fragment).numberField.getText().toString();
            java.lang.String name = CardEntryFragment.getViews(this.fragment).nameField.getText().toString();
            java.lang.String descr = CardEntryFragment.getViews(this.fragment).detailsField.getText().toString();
            if (CardEntryFragment.validate(this.fragment, cardNo, name, descr)) {
                CardEntryFragment.save(this.fragment, cardNo, name, descr);
                return;
            }
            CardEntryFragment.showError(this.fragment);
        }
    }

    SaveClickListener(CardEntryFragment f) {
        this.fragment = f;
    }
}
