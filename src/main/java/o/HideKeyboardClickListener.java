/*
 * Hides the soft keyboard when a view holds focus, then gets a ScreenFragmentManager from the
 * fragment and calls RemoteActionCompatParcelizer with a new addOnContextAvailableListener(null,
 * -1, 0) and false, the same call SubmitClickListener2 makes.
 */
package o;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {
    private ClearingFragment3 fragment;

    HideKeyboardClickListener(final ClearingFragment3 fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View p0){
        InputMethodManager imm = null;
        View v = this.fragment.getHostActivity().getCurrentFocus();
        // With no focused view the keyboard step is skipped, but the call below still runs.
        if(v != null){
            imm = (InputMethodManager) this.fragment.getHostActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        final ScreenFragmentManager modifySession = this.fragment.reportFullyDrawn();
        modifySession.RemoteActionCompatParcelizer(modifySession.new addOnContextAvailableListener(null, -1, 0), false);
    }
}
