/*
 * Keeps a keypad in 10-key or 12-key mode, checking the matching option and storing the mode in
 * the shared KeypadState. The editor NEXT action selects 12-key mode. In 10-key mode, releasing a
 * digit key while the field holds two characters with the cursor at the end also selects it.
 * Delete on an empty field in 12-key mode returns to 10-key mode.
 */
package o;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

final class KeypadModeSwitcher implements TextView.OnEditorActionListener, View.OnKeyListener {
    final CheckableOption tenKeyButton;
    final CheckableOption twelveKeyButton;
    private final KeypadState timeout;
    /**
     * Guards onKey against nested calls: while true, onKey returns false at once, and each path
     * through the body clears it before returning.
     */
    private boolean processing = false;

    KeypadModeSwitcher(CheckableOption tenKeyRadioButton, CheckableOption twelveKeyRadioButton, KeypadState dialContext) {
        this.tenKeyButton = tenKeyRadioButton;
        this.twelveKeyButton = twelveKeyRadioButton;
        this.timeout = dialContext;
    }

    /**
     * Checks exactly one option for 10 or 12; any other value unchecks both but is still stored.
     */
    private void setMode(int mode) {
        this.twelveKeyButton.setChecked(mode == 12);
        this.tenKeyButton.setChecked(mode == 10);
        this.timeout.mode = mode;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action id 5 is EditorInfo.IME_ACTION_NEXT; returning true consumes it.
        boolean z = i == 5;
        if (z) {
            setMode(12);
        }
        return z;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean z = false;
        if (this.processing) {
            return false;
        }
        this.processing = true;
        EditText editText = (EditText) view;
        if (this.timeout.mode == 12) {
            // Key code 67 is KEYCODE_DEL and action 0 is ACTION_DOWN; the key is consumed only
            // when it switches the mode.
            boolean z2 = i == 67 && keyEvent.getAction() == 0 && TextUtils.isEmpty(editText.getText());
            if (z2) {
                setMode(10);
                z = true;
            }
            this.processing = false;
            return z;
        }
        Editable text = editText.getText();
        // Codes 7 to 16 are KEYCODE_0 to KEYCODE_9 and action 1 is ACTION_UP; for example, text
        // "12" with the cursor at 2 switches to 12-key mode on the digit's release.
        boolean z3 = text != null && i >= 7 && i <= 16 && keyEvent.getAction() == 1 && editText.getSelectionStart() == 2 && text.length() == 2;
        if (z3) {
            setMode(12);
            z = true;
        }
        this.processing = false;
        return z;
    }
}
