/*
 * Empties the clearing form on a reset click: the fragment's deal when it has a warehouse, then
 * the three fields of its payment split controller.
 */
package o;

import android.view.View;

/** The clearing form's reset button: clears the deal and the form's inputs. */
final class ResetClickListener implements View.OnClickListener {
    private final ClearingFragment2 fragment;

    ResetClickListener(ClearingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // With no warehouse only the fields are emptied.
        if (fragment.dataWarehouse != null) {
            fragment.dataWarehouse.reset();
        }
        PaymentSplitController controller = fragment.paymentSplitController;
        controller.totalInput.setText("");
        controller.countInput.setText("");
        controller.amountInput.setText("");
    }
}
