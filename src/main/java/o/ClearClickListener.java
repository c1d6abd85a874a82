/*
 * Handles a tap on the clearing button. It shows the fragment's progress bar, disables the button
 * so it can't be tapped twice, hides the soft keyboard if a view has focus, and then starts the
 * clearing service.
 */
package o;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ClearClickListener implements View.OnClickListener {
    private ClearingFragment3 fragment;

    ClearClickListener(ClearingFragment3 clearingFragment3) {
        this.fragment = clearingFragment3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClearingFragment3.getProgressBar(this.fragment).setVisibility(0);
        ClearingFragment3.setButtonEnabled(this.fragment, false);
        View currentFocus = this.fragment.getLastCustomNonConfigurationInstance().getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard step is skipped.
        if (currentFocus != null) {
            ((InputMethodManager) this.fragment.getLastCustomNonConfigurationInstance().getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(), 2);
        }
        // This runs last, after the button is already disabled; notifyCall is where the progress
        // bar is hidden and the button may be enabled again.
        ClearingFragment3.startClearingService(this.fragment);
    }
}
