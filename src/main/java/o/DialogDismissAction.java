package o;

import android.app.Dialog;

/**
 * Notifies the request's owner and dismisses the dialog if it is still showing.
 */
final class DialogDismissAction extends UiAction {

    private final PrintoutDialogRequest request;
    private final Dialog dialog;

    DialogDismissAction(PrintoutDialogRequest request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        request.owner.onDismiss();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
