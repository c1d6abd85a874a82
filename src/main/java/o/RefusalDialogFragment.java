package o;

import androidx.fragment.app.DialogFragment;

/** A dialog that asks to accept or cancel a refusal; its buttons forward here (OwnerClickListener, OwnerActionListener). */
public abstract class RefusalDialogFragment extends DialogFragment {
    protected abstract void accept();

    protected abstract void cancel();

    static void onAccept(RefusalDialogFragment fragment) {
        fragment.accept();
        fragment.dismiss();
    }

    static void onCancel(RefusalDialogFragment fragment) {
        fragment.cancel();
        fragment.dismiss();
    }
}
