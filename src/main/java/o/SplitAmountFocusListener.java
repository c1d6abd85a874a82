/*
 * When the split amount field loses focus, pads a whole number with ".00" ("40" becomes "40.00",
 * "40.5" stays as is), then reruns the owner's calculation and posts the result as a UiUpdateTask
 * on the owner's Activity.
 */
package o;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

final class SplitAmountFocusListener implements View.OnFocusChangeListener {
    private PaymentSplitController owner;

    SplitAmountFocusListener(final PaymentSplitController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus == false) {
            String amount = owner.amountInput.getText().toString();
            if (TextUtils.isEmpty(amount) == false) {
                if (amount.contains(".") == false) {
                    owner.amountInput.setText(amount.concat(".00"));
                }
            }
            final PaymentSplitController controller = owner;
            final Boolean isValidate = controller.calculate();
            // Posting is skipped when the owner has no context.
            if (controller.context != null) {
                final Activity activity = (Activity) controller.context;
                activity.runOnUiThread(new UiUpdateTask(controller, isValidate));
            }
        }
    }
}
