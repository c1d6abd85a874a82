/*
 * Handles the keyboard's Done action on a NumberInputFragment field: the fragment checks the input
 * and, if it accepts it, clears and leaves.
 */
package o;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** Done on the keypad's reference field takes the amount and closes the keypad. */
final class CashEditorListener implements TextView.OnEditorActionListener {
    private final NumberInputFragment fragment;

    CashEditorListener(NumberInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false so their default handling still runs. Done is always
        // consumed, even when the input is refused.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        if (fragment.handleUserInput()) {
            fragment.clearAndExit();
        }
        return true;
    }
}
