package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A {@link DialogFragment} that shows a wrapped {@link Dialog} and forwards cancel events to a listener.
 */
public final class PlatformErrorDialogFragment extends DialogFragment {

    private Dialog wrappedDialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog ownDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = wrappedDialog;
        if (dialog == null) {
            // Without a wrapped dialog nothing is shown. wrappedDialog is not saved, so this is
            // the case after the fragment is recreated. A placeholder dialog is still returned, so
            // this method never returns null.
            setShowsDialog(false);
            if (ownDialog == null) {
                ownDialog = new AlertDialog.Builder(getActivity()).create();
            }
            dialog = ownDialog;
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void show(FragmentManager manager, java.lang.String tag) {
        super.show(manager, tag);//显示弹框
    }

    /**
     * 将 Dialog 包装到 PlatformErrorDialogFragment 中
     */
    public static PlatformErrorDialogFragment wrapDialog(
            final Dialog dialog, final DialogInterface.OnCancelListener onCancelListener) {
        PlatformErrorDialogFragment dialogFragment = new PlatformErrorDialogFragment();
        if (dialog == null)
            throw new NullPointerException("Cannot display null dialog");
        // The dialog's own cancel and dismiss listeners are cleared; cancels reach the caller only
        // through onCancel and cancelListener.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogFragment.wrappedDialog = dialog;
        if (onCancelListener != null)
            dialogFragment.cancelListener = onCancelListener;
        return dialogFragment;
    }

}
