/*
 * Click handler that completes a SelectionDialog by preparing it, delivering its result to any
 * listener, then finishing it.
 */
package o;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    private SelectionDialog actions;

    @Override
    public final void onClick(View view) {
        SelectionDialog dialog = this.actions;
        // The result is read only after prepare() has run.
        dialog.prepare();
        SelectionDialog.Listener wrapper = dialog.listener;
        // With no listener set, no result is delivered, but finish() still runs.
        if (wrapper != null) {
            wrapper.onResult(dialog.result);
        }
        dialog.finish();
    }

    public ConfirmClickListener(SelectionDialog dialog) {
        this.actions = dialog;
    }
}
