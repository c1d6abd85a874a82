package o;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Moves between the time picker's two text fields (Material's TimePickerTextInputKeyController
 * copy): "next" or a full first field goes to the second (write), a delete at the start of the
 * second goes back to the first (firstInput).
 */
public final class InputKeyController implements TextView.OnEditorActionListener, View.OnKeyListener {
    public final ChipInputView firstInput;
    public final ChipInputView write;
    private final TimeState time;

    public InputKeyController(ChipInputView firstInput, ChipInputView secondInput, TimeState time) {
        this.firstInput = firstInput;
        this.write = secondInput;
        this.time = time;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            moveTo(write);
            return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        EditText first = firstInput.input.editText;
        EditText second = write.input.editText;
        if (view == first && first.getText().length() >= 2 && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            moveTo(write);
            return true;
        }
        if (view == second && keyCode == KeyEvent.KEYCODE_DEL && second.getText().length() == 0) {
            moveTo(firstInput);
            return true;
        }
        return false;
    }

    private void moveTo(ChipInputView field) {
        time.selection = field == firstInput ? 10 : 12;
        firstInput.setChecked(field == firstInput);
        write.setChecked(field == write);
    }
}
