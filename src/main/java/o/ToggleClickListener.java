/*
 * Click listener for a RefundDialogHolder. It reports true to the holder's result listener and
 * calls _access$001_10 when the holder is confirmed, and otherwise reports false.
 */
package o;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    private RefundDialogHolder holder;

    public final void onClick(View view) {
        if (RefundDialogHolder.isConfirmed(this.holder)) {
            Boolean confirmed = Boolean.valueOf(true);
            RefundDialogHolder.getResultListener(this.holder).onResult(confirmed);
            this.holder._access$001_10();
            return;
        }
        // In the unconfirmed case the holder's _access$001_10 is not called.
        Boolean declined = Boolean.valueOf(false);
        RefundDialogHolder.getResultListener(this.holder).onResult(declined);
    }

    ToggleClickListener(RefundDialogHolder refundDialogHolder) {
        this.holder = refundDialogHolder;
    }
}
