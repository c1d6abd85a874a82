package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * SelectImageDialogFragment: lists the cloud's image names; the picked name goes to the
 * interaction listener, and the listener of dismissal hears when the list closes.
 */
public class requireViewById extends BaseDialogFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(java.lang.String name);
    }

    public java.lang.String[] imageNames;
    public OnFragmentInteractionListener interactionListener;
    public DismissibleDialog.OnDismissListener dismissListener;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final java.lang.String[] names = imageNames == null ? new java.lang.String[0] : imageNames;
        return new AlertDialog.Builder(getActivity())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (interactionListener != null) {
                            interactionListener.onFragmentInteraction(names[which]);
                        }
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismissed();
        }
    }
}
