/*
 * Shows an existing Dialog through a dialog fragment. create clears the dialog's own cancel and
 * dismiss listeners and stores it together with an optional cancel listener, and createDialog
 * hands the stored dialog back to the fragment. If no dialog was stored, the fragment stops
 * showing as a dialog and returns a blank AlertDialog instead.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class WrappedDialogFragment extends BaseDialogFragment {
    private Dialog contentDialog;
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    @Override
    public Dialog createDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // The blank AlertDialog is built once and reused on later calls.
            setShowsDialog(false);
            if (contentDialog == null) {
                contentDialog = new AlertDialog.Builder(requireContext()).create();
            }
            dialog = contentDialog;
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    public static WrappedDialogFragment create(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        WrappedDialogFragment alertDialogFragment = new WrappedDialogFragment();
        if (dialog == null) {
            throw new NullPointerException("Cannot display null dialog");
        }
        // Listeners already set on the dialog are removed; a cancel listener passed here is stored
        // instead and called from onCancel.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        alertDialogFragment.dialog = dialog;
        if (cancelListener != null) {
            alertDialogFragment.cancelListener = cancelListener;
        }
        return alertDialogFragment;
    }

    @Override
    public void show(FragmentHost fragmentManager, java.lang.String tag) {
        super.show(fragmentManager, tag);
    }
}
