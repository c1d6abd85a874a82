/*
 * Puts the value entered in the dialog into the keypad's calculation and its key view.
 */
package o;

/** The cheque's details from o.setForceDarkAllowed go to the numbers keypad's cheque. */
final class ChequeInfoListener implements BaseDialog.NumbersInputListener {
    private final NumberInputFragment fragment;

    ChequeInfoListener(NumberInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumbersInput(int code, String numberType, String value, String comment) {
        // Reset before any check, so the flag clears even when the input is discarded.
        fragment.hasStarted = false;
        // Only code -1 with a non-null value and an existing calc is applied.
        if (code != -1 || value == null || fragment.calc == null) {
            return;
        }
        fragment.calc.balanceText = value;
        if (fragment.keyView != null) {
            fragment.keyView.setText(value);
        }
    }
}
