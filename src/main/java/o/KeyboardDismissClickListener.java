/*
 * Hides the soft keyboard through the tapped view's window token when a view is given. Separately,
 * it asks ClearingFragment2 whether submitting is allowed and submits only when it is.
 */
package o;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class KeyboardDismissClickListener implements View.OnClickListener {
    private ClearingFragment2 fragment;

    KeyboardDismissClickListener(ClearingFragment2 clearingFragment2) {
        this.fragment = clearingFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view != null) {
            ((InputMethodManager) this.fragment.getLastCustomNonConfigurationInstance().getSystemService("input_method")).hideSoftInputFromWindow(view.getApplicationWindowToken(), 2);
        }
        if (ClearingFragment2.canSubmit(this.fragment)) {
            ClearingFragment2.submit(this.fragment);
        }
    }
}
