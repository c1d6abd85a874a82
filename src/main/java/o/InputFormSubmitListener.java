package o;

import android.view.View;

/**
 * Checks two form inputs on click: the first is zero-padded to nine characters and validated, and
 * the second is optional but must be 9 or 10 characters. Either failure shows a toast and stops;
 * otherwise the activity's options menu is invalidated.
 */
public final class InputFormSubmitListener implements View.OnClickListener {
    private InputFormActivity activity;

    @Override
    public final void onClick(View view) {
        String firstValue = ViewUtils.getText(this.activity.inputs[1]);
        // A blank first input becomes nine zeros rather than an error.
        if (ViewUtils.isBlank(firstValue)) {
            firstValue = "000000000";
        } else if (firstValue.length() < 9) {
            // Left-pad with zeros to nine digits.
            int padding = 9 - firstValue.length();
            // For example, "123" gives padding 6 and becomes "000000123"; input of nine or more
            // characters is left unchanged.
            for (int i = 0; i < padding; i++) {
                firstValue = new StringBuilder().append("0").append(firstValue).toString();
            }
        }
        if (!ViewUtils.isValid(firstValue)) {
            ViewUtils.showToast(this.activity.getLastCustomNonConfigurationInstance(), 2131820860, 0);
            return;
        }
        String secondValue = ViewUtils.getText(this.activity.inputs[2]);
        // An empty second input passes, while "12345678" (8 characters) fails.
        if (!ViewUtils.isBlank(secondValue) && (secondValue.length() < 9 || secondValue.length() > 10)) {
            ViewUtils.showToast(this.activity.getLastCustomNonConfigurationInstance(), 2131820860, 0);
            return;
        }
        // Reached only when both inputs pass.
        this.activity.supportInvalidateOptionsMenu();
    }

    public InputFormSubmitListener(InputFormActivity inputFormActivity) {
        this.activity = inputFormActivity;
    }
}
