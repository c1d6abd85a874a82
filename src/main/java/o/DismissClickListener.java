package o;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class DismissClickListener implements View.OnClickListener {
    private ClearingFragment fragment;

    DismissClickListener(ClearingFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // A null view skips hiding the keyboard, but the fragment is still dismissed.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) ClearingFragment.getHostActivity(this.fragment).getSystemService("input_method");
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 2);
        }
        ClearingFragment.dismiss(this.fragment);
    }
}
