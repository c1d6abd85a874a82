package o;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {
    private CardEntryFragment fragment;

    HideKeyboardClickListener(final CardEntryFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View p0){
        InputMethodManager imm = null;
        View v = this.fragment.getHostActivity().getCurrentFocus();
        // The keyboard is hidden only when some view has focus.
        if(v != null){
            imm = (InputMethodManager) this.fragment.getHostActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The session action runs whether or not the keyboard was hidden. It is the same action as
        // SubmitClickListener2.
        final verifyAgainstFingerprint modifySession = this.fragment.getSessionController();
        modifySession.RemoteActionCompatParcelizer(modifySession.new addOnContextAvailableListener(null, -1, 0), false);
    }
}
