/*
 * Dismisses a ClearingFragment2 on click, first hiding the soft keyboard tied to the clicked
 * view's window.
 */
package o;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class DismissClickListener implements View.OnClickListener {
    private ClearingFragment2 fragment;

    DismissClickListener(ClearingFragment2 f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // A null view skips hiding the keyboard, but the fragment is still dismissed.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) ClearingFragment2.getHostActivity(this.fragment).getSystemService("input_method");
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 2);
        }
        ClearingFragment2.dismiss(this.fragment);
    }
}
