/*
 * Watches an input field and moves focus once its text reaches exactly maxLength characters. Only
 * afterTextChanged acts; the target is whatever view a downward focus search from nextView
 * returns.
 */
package o;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class AutoFocusTextWatcher implements TextWatcher {
    private final View nextView;
    private final int maxLength;
    private final java.lang.String tag = "AutoFocusTextWatcher";

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AutoFocusTextWatcher(View view, int i) {
        // The next view is required because afterTextChanged calls focusSearch on it without a
        // null check.
        Checks.requireNonNull(view, "next");
        this.nextView = view;
        this.maxLength = i;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        synchronized (this) {
            Logger.log(true, this.tag, Checks.concat("AutoFocusTextWatcher: ", editable));
            // Move focus to the next field once the expected length is reached
            if (editable != null && editable.length() == this.maxLength) {
                // Uses an exact length match, so an edit that jumps past maxLength in one step,
                // such as a paste, does not move focus. Nothing happens when the downward search
                // from nextView finds no view.
                View focusSearch = this.nextView.focusSearch(View.FOCUS_DOWN);
                if (focusSearch != null) {
                    focusSearch.requestFocus();
                }
            }
        }
    }
}
