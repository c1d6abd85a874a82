package o;

import android.app.Dialog;

/** Play services was updated while o.PrintoutRequestTask waited: its waiting dialog closes. */
public final class UpdateDialogCallback {
    private final PrintoutRequestTask task;
    private final Dialog dialog;

    UpdateDialogCallback(PrintoutRequestTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    public void onUpdated() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        task.owner.active = false;
    }
}
