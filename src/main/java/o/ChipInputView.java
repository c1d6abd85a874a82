package o;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One field of the time picker's text input (Material's ChipTextInputComboView copy): a chip that
 * shows the value and, when checked, the text field (input, an o.IComm with its editText) that
 * edits it.
 */
public class ChipInputView extends FrameLayout implements Checkable {
    public final IComm input;
    private final TextView chip;
    private boolean checked;

    public ChipInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chip = new TextView(context);
        input = new IComm(context);
        input.editText = new EditText(context);
        input.addView(input.editText);
        input.setVisibility(View.INVISIBLE);
        addView(chip);
        addView(input);
    }

    /** The limit of what the field takes. */
    public void applyInputSetting(InputFilter filter) {
        InputFilter[] old = input.editText.getFilters();
        InputFilter[] filters = java.util.Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        input.editText.setFilters(filters);
    }

    /** The chip's accessibility description of its click. */
    public void setChipDelegate(ChipDelegate delegate) {
        chip.setAccessibilityDelegate(delegate);
    }

    /** Shows the value on the chip and in the field. */
    public void setText(CharSequence text) {
        chip.setText(text);
        if (!android.text.TextUtils.equals(input.editText.getText(), text)) {
            input.editText.setText(text);
        }
    }

    @Override
    public void setChecked(boolean value) {
        checked = value;
        chip.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
        input.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        if (value) {
            input.editText.requestFocus();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
