package o;

import android.net.Uri;

/**
 * The signature dialog's answer to o.SignatureRequestFragment: a signature taken is kept in the sale's
 * o.SignatureManager, then the next one missing is asked for, or the screen exits; a cancelled dialog exits.
 */
final class SignatureDialogCallback {
    private final SignatureRequestFragment fragment;

    SignatureDialogCallback(SignatureRequestFragment fragment) {
        this.fragment = fragment;
    }

    void onSigned(int kind, Uri file) {
        fragment.dismissOnSuccess = Boolean.FALSE;
        FragmentHelper.setDialogShowing(fragment.getActivity(), Boolean.FALSE);
        SignatureManager manager = fragment.host;
        manager.onSigned(kind, file);
        if (manager.getState() != 0) {
            fragment.requestSignatureByType();
        } else {
            fragment.exit();
        }
    }

    void onCancelled() {
        fragment.dismissOnSuccess = Boolean.FALSE;
        FragmentHelper.setDialogShowing(fragment.getActivity(), Boolean.FALSE);
        fragment.exit();
    }
}
